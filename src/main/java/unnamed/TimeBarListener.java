package unnamed;

import com.draratra.uisdk.weight.video.CommonVideoView;
import com.draratra.uisdk.weight.video.ProgressVideoView;

/**
 * Time bar of CommonVideoView or ProgressVideoView: dragging keeps the controls up, and letting go
 * seeks the player to the chosen position (milliseconds).
 */
public class TimeBarListener implements bv.a {
    public final CommonVideoView commonView;
    public final ProgressVideoView progressView;

    public TimeBarListener(CommonVideoView videoView) {
        this.commonView = videoView;
        this.progressView = null;
    }

    public TimeBarListener(ProgressVideoView videoView) {
        this.commonView = null;
        this.progressView = videoView;
    }

    @Override
    public void b(bv timeBar, long position) {
        keepControls();
    }

    @Override
    public void a(bv timeBar, long position) {
        keepControls();
    }

    @Override
    public void a(bv timeBar, long position, boolean canceled) {
        Dn player = commonView != null ? CommonVideoView.getPlayerOf(commonView)
                : ProgressVideoView.getPlayer(progressView);
        if (player != null && !canceled) {
            player.seekTo(position);
        }
        keepControls();
    }

    private void keepControls() {
        if (commonView != null) {
            CommonVideoView.setLastShowTimeOf(commonView, System.currentTimeMillis());
        }
    }
}
