package unnamed;

import com.draratra.uisdk.fragment.Material3Fragment;

import rx.Subscriber;

/**
 * 1.2 s after "saved" shows in the progress dialog of a material save, the dialog goes.
 */
public class RetryAction extends Subscriber<Long> {
    public final SavePicSubscriber owner;

    public RetryAction(SavePicSubscriber owner) {
        this.owner = owner;
    }

    @Override
    public void onNext(Long tick) {
        Material3Fragment.dismissProgress(owner.fragment);
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
    }
}
