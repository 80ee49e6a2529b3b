/*
 * A timer subscriber that refreshes the first two entries of the fragment's secondFragments on
 * every tick, ignoring the tick value. Its onError and onCompleted are empty.
 */
package unnamed;

import com.draratra.uisdk.fragment.IndexAppFragment;
import rx.Subscriber;

public class IndexAppTimerSubscriber extends Subscriber<Long> {
    public final IndexAppFragment fragment;

    public IndexAppTimerSubscriber(IndexAppFragment indexAppFragment) {
        this.fragment = indexAppFragment;
    }

    @Override
    public void onNext(Long aLong) {
        // Needs at least two entries, or get(1) throws.
        fragment.secondFragments.get(0).refreshData();
        fragment.secondFragments.get(1).refreshData();
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onCompleted() {

    }
}
