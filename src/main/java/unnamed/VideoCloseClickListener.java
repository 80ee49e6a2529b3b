/*
 * Click handler that clears the static VideoActionActivity.visible flag before finishing the
 * activity, so the flag is already false when later code reads it.
 */
package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.video.VideoActionActivity;

public class VideoCloseClickListener implements View.OnClickListener {
    public final VideoActionActivity activity;

    public VideoCloseClickListener(VideoActionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        VideoActionActivity.visible = false;
        activity.finish();
    }
}
