package unnamed;

import com.draratra.uisdk.weight.video.CommonVideoView;

import rx.Subscriber;

/**
 * CommonVideoView's 300 ms tick: shows the position on the text and time bar, tells the position
 * listener (in seconds), and hides the controls 3 s after they were last shown while playing.
 */
public class ProgressTick extends Subscriber<Long> {
    public static final long HIDE_DELAY = 3000L;

    public final CommonVideoView videoView;

    public ProgressTick(CommonVideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void onNext(Long tick) {
        Dn player = CommonVideoView.getPlayerOf(videoView);
        if (player == null) {
            return;
        }
        long position = player.getCurrentPosition();
        CommonVideoView.getCurrentPositionTextOf(videoView).setText(videoView.formatTime(position));
        CommonVideoView.getTimeBarOf(videoView).setPosition(position);
        CommonVideoView.PositionListener listener = CommonVideoView.getPositionListenerOf(videoView);
        if (listener != null) {
            listener.onPositionUpdate((int) (position / 1000));
        }
        if (player.isPlaying()
                && System.currentTimeMillis() - CommonVideoView.getLastShowTimeOf(videoView) > HIDE_DELAY) {
            CommonVideoView.hideControlsOf(videoView);
        }
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
    }
}
