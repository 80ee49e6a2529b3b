package unnamed;

import com.draratra.uisdk.fragment.IndexFragment;

import rx.Subscriber;

/**
 * Three seconds after the home is created its load flags are cleared, so that a load which never
 * answers does not hold its dialogs back for good (the flags live in a concurrent map).
 */
public class DelayedStartAction extends Subscriber<Long> {
    public final IndexFragment fragment;

    public DelayedStartAction(IndexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(Long tick) {
        if (fragment.getActivity() != null) {
            IndexFragment.clearStatus(fragment);
        }
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
    }
}
