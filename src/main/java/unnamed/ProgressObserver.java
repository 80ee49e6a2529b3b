package unnamed;

import android.view.View;

import com.draratra.uisdk.weight.video.CommonVideoView;

import rx.Subscriber;

/**
 * Runs once, 200 ms after CommonVideoView's player first becomes ready: the cover picture gives
 * way to the video.
 */
public class ProgressObserver extends Subscriber<Long> {
    public final VideoPlayerListener listener;

    public ProgressObserver(VideoPlayerListener listener) {
        this.listener = listener;
    }

    @Override
    public void onNext(Long tick) {
    }

    @Override
    public void onCompleted() {
        CommonVideoView.getPreviewImageOf(listener.videoView).setVisibility(View.GONE);
    }

    @Override
    public void onError(Throwable e) {
    }
}
