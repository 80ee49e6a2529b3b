/*
 * Operator that installs an OnBackpressureDropProducer on the downstream subscriber and returns an
 * OnBackpressureDropSubscriber; the two share one fresh AtomicLong per call. getInstance hands out
 * a single shared instance without an action, which is created when the holder class is first
 * loaded.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;

public class PassThroughOperator<T> implements Observable.Operator<T, T> {
    public final Action1<? super T> onNextAction;

    public PassThroughOperator() {
        this(null);
    }

    public static <T> PassThroughOperator<T> getInstance() {
        return (PassThroughOperator<T>) InstanceHolder.INSTANCE;
    }

    public PassThroughOperator(Action1<? super T> onNextAction) {
        this.onNextAction = onNextAction;
    }

    @Override
    public Subscriber<? super T> call(Subscriber<? super T> s) {
        // A new counter for each subscription keeps each subscriber's request tally separate from
        // every other subscriber's.
        AtomicLong requested = new AtomicLong();
        s.setProducer(new OnBackpressureDropProducer(this, requested));
        return new OnBackpressureDropSubscriber(this, s, s, requested);
    }

    static final class InstanceHolder {
        public static final PassThroughOperator<Object> INSTANCE = new PassThroughOperator<Object>();

        public InstanceHolder() {}
    }
}
