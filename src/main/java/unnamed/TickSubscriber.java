/*
 * Rx subscriber that dismisses the progress indicator of its owner's fragment on each emitted
 * value and ignores completion and errors.
 */
package unnamed;

import com.draratra.uisdk.fragment.Material3Fragment;
import rx.Subscriber;

public class TickSubscriber extends Subscriber<Long> {

    public final MaterialSubscriber owner;

    public TickSubscriber(MaterialSubscriber owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onNext(Long aLong) {
        // The emitted Long is unused; any value just triggers dismissProgress.
        Material3Fragment.dismissProgress(owner.fragment);
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
    }
}
