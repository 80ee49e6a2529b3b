/*
 * On subscription, schedules completion of the downstream on a worker of the scheduler once the
 * delay has passed, while items and errors that arrive earlier go straight through. The worker is
 * added to the child, so unsubscribing the child also reaches the pending timer. The returned
 * subscriber is both the upstream subscriber and the scheduled action.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

/**
 * Completes the downstream once the given time has elapsed on the scheduler.
 *
 *
 *            the value type
 */
public final class DelayOperator<T> implements Observable2.Operator<T, T> {

    public final long delay;
    public final TimeUnit unit;
    public final Scheduler scheduler;

    public DelayOperator(long delay, TimeUnit unit, Scheduler scheduler) {
        this.delay = delay;
        this.unit = unit;
        this.scheduler = scheduler;
    }

    @Override
    public Subscriber<? super T> call(Subscriber<? super T> child) {
        // Each subscription gets its own worker.
        Scheduler.Worker worker = scheduler.createWorker();
        child.add(worker);

        // The child is wrapped once, and this wrapper receives both the timer's completion and the
        // upstream's signals.
        DelaySubscriber<T> delay = new DelaySubscriber<T>(new SerializedSubscriber<T>(child));

        worker.schedule(delay, this.delay, unit);

        return delay;
    }

    static final class DelaySubscriber<T>
    extends Subscriber<T> implements Action0 {
        public final Subscriber<? super T> actual;

        public DelaySubscriber(Subscriber<? super T> actual) {
            super(actual);
            this.actual = actual;
        }
        /**
         * Runs on the worker when the delay ends and completes the stream, whatever state the
         * upstream is in.
         */
        @Override
        public void call() {
            onCompleted();
        }
        @Override
        public void onCompleted() {
            actual.onCompleted();
            // no more pending messages
            unsubscribe();
        }
        @Override
        public void onError(Throwable e) {
            actual.onError(e);
            // no more pending messages
            unsubscribe();
        }
        @Override
        public void onNext(T t) {
            // Items are not held back; only completion depends on the timer.
            actual.onNext(t);
        }
    }
}
