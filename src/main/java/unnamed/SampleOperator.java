/*
 * Samples a stream at a fixed period. Items overwrite a single latest slot, and a scheduler worker
 * repeatedly takes and emits that slot, skipping ticks when nothing new has arrived. Upstream is
 * requested without bound, because items are overwritten rather than queued. Completion first
 * emits any pending item, while an error passes straight through and drops it.
 */
package unnamed;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public final class SampleOperator<T> implements Observable2.Operator<T, T> {
    public final long period;
    public final TimeUnit unit;
    public final Scheduler scheduler;

    public SampleOperator(long period, TimeUnit unit, Scheduler scheduler) {
        this.period = period;
        this.unit = unit;
        this.scheduler = scheduler;
    }

    @Override
    public Subscriber<? super T> call(Subscriber<? super T> subscriber) {
        // The child is serialized because the timer tick and the upstream completion can emit from
        // different threads.
        SerializedSubscriber<T> serial = new SerializedSubscriber<>(subscriber);

        final Scheduler.Worker inner = scheduler.a();
        // The worker and the sampler are both tied to the downstream subscription, so
        // unsubscribing downstream stops both the timer and the upstream.
        subscriber.add(inner);

        SampleSubscriber<T> sampler = new SampleSubscriber<>(serial);
        subscriber.add(sampler);

        inner.a(sampler, period, period, unit);
        return sampler;
    }

    static final class SampleSubscriber<T> extends Subscriber<T> implements Action0 {
        public final Subscriber<? super T> subscriber;
        public final AtomicReference<Object> latest;

        /**
         * A private sentinel marks the slot as empty, so a null item can still be sampled.
         */
        public static final Object EMPTY = new Object();

        public SampleSubscriber(Subscriber<? super T> subscriber) {
            super();
            this.subscriber = subscriber;
            this.latest = new AtomicReference<Object>(EMPTY);
        }

        @Override
        public void onStart() {
            request(Long.MAX_VALUE);
        }

        @SuppressWarnings("unchecked")
        private void emitLatest() {
            // getAndSet clears the slot atomically, so each item is emitted at most once, even
            // when a tick and completion race.
            Object value = latest.getAndSet(EMPTY);
            if (value != EMPTY) {
                try {
                    subscriber.onNext((T)value);
                } catch (Throwable e) {
                    Exceptions.a(e, this);
                }
            }
        }

        @Override
        public void onCompleted() {
            emitLatest();
            subscriber.onCompleted();
            unsubscribe();
        }

        @Override
        public void onError(Throwable e) {
            subscriber.onError(e);
            unsubscribe();
        }

        @Override
        public void onNext(T t) {
            latest.set(t);
        }

        @Override
        public void call() {
            emitLatest();
        }

    }
}
