package unnamed;

import android.view.View;

import com.draratra.uisdk.weight.video.CommonVideoView;

/**
 * Full-screen button: switches between full screen and normal; the view's FullScreenListener
 * rearranges the page.
 */
public class FullScreenClickListener implements View.OnClickListener {
    public final CommonVideoView videoView;

    public FullScreenClickListener(CommonVideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void onClick(View v) {
        videoView.setFullScreen(!CommonVideoView.isFullScreenOf(videoView));
        CommonVideoView.showControlsOf(videoView);
    }
}
