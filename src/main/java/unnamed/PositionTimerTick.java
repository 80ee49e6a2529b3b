package unnamed;

import com.draratra.uisdk.weight.video.GoodVideoView;

import rx.Subscriber;

/**
 * GoodVideoView's 300 ms position tick: moves the time bar and tells the position listener (in
 * seconds).
 */
public class PositionTimerTick extends Subscriber<Long> {
    public final GoodVideoView videoView;

    public PositionTimerTick(GoodVideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void onNext(Long tick) {
        Dn player = GoodVideoView.getPlayerOf(videoView);
        if (player == null) {
            return;
        }
        long position = player.getCurrentPosition();
        GoodVideoView.getTimeBarOf(videoView).setPosition(position);
        if (GoodVideoView.getPositionListenerOf(videoView) != null) {
            GoodVideoView.getPositionListenerOf(videoView).onPositionUpdate((int) (position / 1000));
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
