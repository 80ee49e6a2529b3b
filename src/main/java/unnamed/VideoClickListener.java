/*
 * Click handler that, on any click, calls VideoActionActivity.invokeTrackStart with true for the
 * activity it was created with.
 */
package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.video.VideoActionActivity;

public class VideoClickListener implements View.OnClickListener {
    public final VideoActionActivity activity;

    public VideoClickListener(VideoActionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        VideoActionActivity.invokeTrackStart(activity, true);
    }
}
