/*
 * Emitted Long values and errors are ignored; the only effect comes from onCompleted, so a
 * sequence that ends in error leaves the preview visible.
 */
package unnamed;

import android.view.View;

import com.draratra.uisdk.weight.video.SimplyVideoView;
import rx.Subscriber;

/**
 * Hides the video view's preview once the sequence completes.
 */
public class VideoCompletionSubscriber extends Subscriber<Long> {

    public final VideoPlayerOwner holder;

    public VideoCompletionSubscriber(VideoPlayerOwner holder) {
        this.holder = holder;
    }

    @Override
    public void onCompleted() {
        SimplyVideoView.getPreviewView(holder.videoView).setVisibility(View.GONE);
    }

    @Override
    public void onNext(Long aLong) {
    }

    @Override
    public void onError(Throwable e) {
    }
}
