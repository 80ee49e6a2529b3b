/*
 * Timeout operator plus a latest-value slot for emitting only the newest item. call gives each
 * child a scheduler worker and a SerialSubscription, both owned by a serialized wrapper, and hands
 * them to a TimeoutSubscriber2 along with this operator. LatestValueState keeps one pending value
 * tagged by an index: offer stores it and bumps the index, emitIfCurrent emits only while that
 * index is unchanged, complete flushes and ends, and clear invalidates.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public final class TimeoutOperator2<T> implements Observable.Operator<T, T> {
    public final long timeout;
    public final TimeUnit unit;

    public final Scheduler scheduler;

    public TimeoutOperator2(long timeout, TimeUnit unit, Scheduler scheduler) {
        this.timeout =timeout;
        this.unit =unit;
        this.scheduler =scheduler;
    }

    @Override
    public Subscriber<? super T> call(Subscriber<? super T> child) {
        Scheduler.Worker innerScheduler = scheduler.createWorker();
        // Calls made through the wrapper reach the child one at a time.
        SerializedSubscriber<T> sSubscriber = new SerializedSubscriber<T>(child);
        SerialSubscription missed = new SerialSubscription();
        // Because the wrapper owns them, unsubscribing it also stops the worker and whatever is
        // held in the serial slot.
        sSubscriber.add(innerScheduler);
        sSubscriber.add(missed);
        return new TimeoutSubscriber2(this, child, missed, innerScheduler, sSubscriber);
    }



    static final class LatestValueState<T> {
        public T value;
        public boolean done;
        /**
         * Bumped by every offer and every clear; a token passed to emitIfCurrent matches only
         * while this index is unchanged.
         */
        public int index;

        public boolean hasValue;

        /**
         * True while a value is being delivered. It also stays true once complete has started, so
         * any later emitIfCurrent returns at once.
         */
        public boolean emitting;

        public LatestValueState() {
        }

        public synchronized int offer(T v) {
            this.value = v;
            this.hasValue = true;
            // The returned index is the token for emitIfCurrent. For example, offering A returns 1
            // and then B returns 2, so emitIfCurrent(1) does nothing and emitIfCurrent(2) emits B.
            return ++index;
        }

        public void emitIfCurrent(int c, Subscriber<T> child, Subscriber<?> subscriber) {
            T o = null;
            synchronized (this) {
                if (emitting) {
                    return;
                }
                if (hasValue && c == index) {
                    o = value;
                    value = null;
                    hasValue = false;
                    emitting = true;
                } else {
                    return;
                }
            }
            try {
                // Delivery happens outside the lock, so offer is not blocked while the child runs.
                child.onNext(o);
            } catch (Throwable e) {
                Exceptions.throwOrReport(e, subscriber, o);
                return;
            }
            synchronized (this) {
                // If complete ran during delivery it only set done, so this emitter finishes the
                // stream with onCompleted.
                if (!done) {
                    emitting = false;
                    return;
                }
            }
            child.onCompleted();
        }

        public void complete(Subscriber<T> child, Subscriber<?> subscriber) {
            boolean hasValue = false;
            T o = null;
            synchronized (this) {
                if (emitting) {
                    // Another thread is delivering; it will see done and complete the child
                    // afterwards.
                    done =true;
                    return;
                }
                o = value;
                hasValue = this.hasValue;
                value = null;
                this.hasValue = false;
                emitting =true;
            }
            // A pending value is flushed before completion.
            if (hasValue) {
                try {
                    child.onNext(o);
                } catch (Throwable e) {
                    Exceptions.throwOrReport(e, subscriber, o);
                    return;
                }
            }
            child.onCompleted();
        }

        public synchronized void clear() {
            // Bumping the index makes any outstanding token stale, even though no new value
            // exists.
            index =index + 1;
            this.value =null;
            this.hasValue =false;
        }
    }
}
