/*
 * Applies a per-item timeout. Each item delivered to the child arms a new timer chosen by a
 * selector, and the first timer is armed at subscribe time with index 0. If a timer fires while
 * its index still matches the latest item and nothing has terminated, the stream either fails with
 * TimeoutException or switches to a fallback source. A lock over the emitted flag and item index
 * settles races between timers, items and terminal signals. The serial subscription holds the
 * current timer.
 */
package unnamed;

import java.util.concurrent.TimeoutException;

public class TimeoutOperator<T> implements Observable2.Operator<T, T> {
    public final FirstTimeoutSelector<T> firstTimeoutSelector;
    public final TimeoutSelector<T> timeoutSelector;
    public final Observable2<? extends T> other;
    public final Scheduler scheduler;

    public TimeoutOperator(FirstTimeoutSelector<T> firstTimeoutSelector,
            TimeoutSelector<T> timeoutSelector,
            Observable2<? extends T> other, Scheduler scheduler) {
        this.firstTimeoutSelector = firstTimeoutSelector;
        this.timeoutSelector = timeoutSelector;
        this.other = other;
        this.scheduler = scheduler;
    }

    @Override
    public Subscriber<? super T> call(Subscriber<? super T> subscriber) {
        Scheduler.Worker inner = scheduler.a();
        // The worker is tied to the downstream subscription, so unsubscribing also stops any
        // pending timer.
        subscriber.add(inner);

        SerializedSubscriber<T> serial = new SerializedSubscriber<>(subscriber);
        SerialSubscription timer = new SerialSubscription();
        serial.add(timer);

        TimeoutSubscriber<T> timeoutSubscriber = new TimeoutSubscriber<>(serial, timeoutSelector, timer, other, inner);
        serial.add(timeoutSubscriber);
        // Downstream requests go through the arbiter, which the subscriber's setProducer fills
        // with the upstream producer.
        serial.setProducer(timeoutSubscriber.producer);

        // Index 0 equals the starting index, so this first timer times out only if no item arrives
        // before it fires.
        timer.a(firstTimeoutSelector.call(timeoutSubscriber, 0L, inner));

        return timeoutSubscriber;
    }


    interface TimeoutSelector<T> extends Func5<TimeoutSubscriber<T>, Long, T, Scheduler.Worker, Subscription> {
        // intentionally empty
    }

    interface FirstTimeoutSelector<T> extends TripleFunction<TimeoutSubscriber<T>, Long, Scheduler.Worker, Subscription> {
        // intentionally empty
    }

    static final class TimeoutSubscriber<T> extends Subscriber<T> {
        public final SerializedSubscriber<T> child;
        public final TimeoutSelector<T> selector;
        public final SerialSubscription serial;
        public final Scheduler.Worker worker;
        public final Observable2<? extends T> fallback;
        public final ProducerArbiter producer;

        /**
         * emitted records that a terminal outcome (completion, error or timeout) has been claimed.
         * index counts the items and identifies the live timer.
         */
        public boolean emitted;
        public long index;

        public TimeoutSubscriber(SerializedSubscriber<T> child, TimeoutSelector<T> selector, SerialSubscription timer, Observable2<? extends T> fallback, Scheduler.Worker worker) {
            this.child = child;
            this.selector = selector;
            this.serial = timer;
            this.fallback = fallback;
            this.worker = worker;
            this.producer = new ProducerArbiter();
        }

        @Override
        public void setProducer(Producer p) {
            producer.a(p);
        }

        public void onTimeout(long idx) {
            boolean timeout;
            synchronized (this) {
                // A stale timer, or one racing a terminal signal, returns with no effect. For
                // example, if item 3 arrived after timer 2 was armed, timer 2 sees 2 != 3 and
                // exits.
                if (idx == index && !emitted) {
                    emitted = true;
                    timeout = true;
                } else {
                    return;
                }
            }
            if (timeout) {
                if (fallback == null) {
                    child.onError(new TimeoutException());
                } else {
                    TimeoutObserver main = new TimeoutObserver(this);
                    // The fallback is subscribed through a new observer, which is then placed in
                    // serial in place of the last timer.
                    fallback.unsafeSubscribe(main);
                    serial.a(main);
                }
            }
        }

        @Override
        public void onCompleted() {
            boolean terminate;
            synchronized (this) {
                if (!emitted) {
                    emitted = true;
                    terminate = true;
                } else {
                    return;
                }
            }
            if (terminate) {
                // Cancelling serial drops the pending timer before the child completes.
                serial.unsubscribe();
                child.onCompleted();
            }
        }

        @Override
        public void onError(Throwable e) {
            boolean terminate;
            synchronized (this) {
                if (!emitted) {
                    emitted = true;
                    terminate = true;
                } else {
                    return;
                }
            }
            if (terminate) {
                serial.unsubscribe();
                child.onError(e);
            }
        }

        @Override
        public void onNext(T value) {
            long idx;

            synchronized (this) {
                if (!emitted) {
                    // The index is bumped under the lock, so the timer armed for the previous item
                    // becomes stale at once.
                    idx = index + 1;
                    index = idx;
                } else {
                    return;
                }
            }
            // The child gets the item before the next timer is armed with the new index.
            child.onNext(value);
            Subscription t = selector.a(this, idx, value, worker);
            serial.a(t);
        }

    }
}
