package unnamed;

import com.draratra.uisdk.weight.video.GoodVideoView;

import rx.Subscriber;

/**
 * GoodVideoView's hide timer: 3 s after the controls were last shown, while the video plays, they
 * hide and the timer stops.
 */
public class ProgressUpdateTick extends Subscriber<Long> {
    public static final long HIDE_DELAY = 3000L;

    public final GoodVideoView videoView;

    public ProgressUpdateTick(GoodVideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void onNext(Long tick) {
        Dn player = GoodVideoView.getPlayerOf(videoView);
        if (player != null && player.isPlaying()
                && System.currentTimeMillis() - GoodVideoView.getLastShowTimeOf(videoView) > HIDE_DELAY) {
            GoodVideoView.setControlsVisibleOf(videoView, false);
            GoodVideoView.cancelProgressOf(videoView);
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
