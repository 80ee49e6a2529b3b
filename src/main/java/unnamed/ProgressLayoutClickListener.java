package unnamed;

import android.view.View;

import com.draratra.uisdk.weight.video.ProgressVideoView;

/**
 * Takes taps on ProgressVideoView's progress panel, so that a tap beside the time bar does not reach
 * the video behind and pause it.
 */
public class ProgressLayoutClickListener implements View.OnClickListener {
    public final ProgressVideoView videoView;

    public ProgressLayoutClickListener(ProgressVideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void onClick(View v) {
        // Consumed on purpose.
    }
}
