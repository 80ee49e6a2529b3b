/*
 * Handles a click on the video action screen.
 */
package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.video.VideoActionActivity;

public class VideoStopClickListener implements View.OnClickListener {
    public final VideoActionActivity activity;

    public VideoStopClickListener(VideoActionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Hides the step-one prompt, then goes on playing ("keep watching").
        activity.hideStep(0);
        // Resuming comes after hideStep(0), so the prompt is already hidden when playback goes on.
        VideoActionActivity.getVideoView(activity).resume();
    }
}
