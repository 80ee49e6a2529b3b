package unnamed;

import android.view.View;

import com.draratra.uisdk.weight.video.ProgressVideoView;

import rx.Subscriber;

/**
 * Runs once, 200 ms after ProgressVideoView's player first becomes ready: the cover gives way to
 * the video.
 */
public class PositionTimerObserver extends Subscriber<Long> {
    public final VideoPlayerStateListener listener;

    public PositionTimerObserver(VideoPlayerStateListener listener) {
        this.listener = listener;
    }

    @Override
    public void onNext(Long tick) {
    }

    @Override
    public void onCompleted() {
        ProgressVideoView.getPreviewView(listener.videoView).setVisibility(View.GONE);
    }

    @Override
    public void onError(Throwable e) {
    }
}
