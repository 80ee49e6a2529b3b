package unnamed;

import com.draratra.uisdk.weight.video.ProgressVideoView;

import rx.Subscriber;

/**
 * ProgressVideoView's 300 ms tick: shows the position on the text and time bar and tells the
 * position listener (in seconds).
 */
public class ProgressTickAction extends Subscriber<Long> {
    public final ProgressVideoView videoView;

    public ProgressTickAction(ProgressVideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void onNext(Long tick) {
        Dn player = ProgressVideoView.getPlayer(videoView);
        if (player == null) {
            return;
        }
        long position = player.getCurrentPosition();
        ProgressVideoView.getCurrentPositionText(videoView).setText(videoView.formatDuration(position));
        ProgressVideoView.getTimeBar(videoView).setPosition(position);
        if (ProgressVideoView.getPositionListener(videoView) != null) {
            ProgressVideoView.getPositionListener(videoView).onPosition((int) (position / 1000));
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
