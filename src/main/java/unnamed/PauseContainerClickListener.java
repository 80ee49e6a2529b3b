package unnamed;

import android.view.View;

import com.draratra.uisdk.weight.video.CommonVideoView;

/**
 * A tap on the video shows the progress panel and pause button, or hides them when they show.
 */
public class PauseContainerClickListener implements View.OnClickListener {
    public final CommonVideoView videoView;

    public PauseContainerClickListener(CommonVideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void onClick(View v) {
        if (CommonVideoView.getProgressLayoutOf(videoView).getVisibility() == View.VISIBLE) {
            CommonVideoView.hideControlsOf(videoView);
        } else {
            CommonVideoView.showControlsOf(videoView);
        }
    }
}
