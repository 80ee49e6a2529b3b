package unnamed;

import com.draratra.uisdk.weight.video.SimplyVideoView;

import rx.Subscriber;

/**
 * SimplyVideoView's 300 ms tick: tells the position listener where the video is (in seconds).
 */
public class SimplyTickAction extends Subscriber<Long> {
    public final SimplyVideoView videoView;

    public SimplyTickAction(SimplyVideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void onNext(Long tick) {
        Dn player = SimplyVideoView.getPlayer(videoView);
        SimplyVideoView.PositionListener listener = SimplyVideoView.getPositionListener(videoView);
        if (player != null && listener != null) {
            listener.onPosition((int) (player.getCurrentPosition() / 1000));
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
