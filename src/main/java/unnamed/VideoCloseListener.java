/*
 * Close button handler for the video screen. It clears the screen's static visible flag and then
 * finishes the activity.
 */
package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.video.VideoActionActivity;

public class VideoCloseListener implements View.OnClickListener {
    public final VideoActionActivity activity;

    public VideoCloseListener(VideoActionActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        VideoActionActivity.visible = false;
        this.activity.finish();
    }
}
