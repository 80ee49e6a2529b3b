package unnamed;

import com.draratra.uisdk.fragment.IndexFragment;

import rx.Subscriber;

/**
 * Runs the home's clipboard check a moment after it is shown (the clipboard can be read only once
 * the window has the focus).
 */
public class DelayedRefreshAction extends Subscriber<Long> {
    public final IndexFragment fragment;

    public DelayedRefreshAction(IndexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(Long tick) {
        if (fragment.getActivity() != null && fragment.isResumed()) {
            IndexFragment.checkClip(fragment);
        }
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
    }
}
