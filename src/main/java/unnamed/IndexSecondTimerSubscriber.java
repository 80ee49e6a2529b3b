/*
 * A timer subscriber that calls IndexSecondFragment.requestVisibleDataFor on its fragment at every
 * tick, ignoring the tick value. Its onError and onCompleted are empty, so errors end quietly.
 */
package unnamed;

import com.draratra.uisdk.fragment.IndexSecondFragment;
import rx.Subscriber;

public class IndexSecondTimerSubscriber extends Subscriber<Long> {

    public final IndexSecondFragment fragment;

    public IndexSecondTimerSubscriber(IndexSecondFragment indexSecondFragment) {
        this.fragment = indexSecondFragment;
    }

    @Override
    public void onNext(Long aLong) {
        IndexSecondFragment.requestVisibleDataFor(fragment);
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onCompleted() {

    }
}
