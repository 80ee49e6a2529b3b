/*
 * Operator that creates one Scheduler worker per subscriber, adds it to that subscriber so
 * unsubscribing also unsubscribes the worker, and wraps the subscriber in a DelaySubscriber.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public final class TimedSubscriptionOperator<T> implements Observable2.Operator<T, T> {

    public final long timeout;

    public final TimeUnit unit;

    public final Scheduler scheduler;

    public TimedSubscriptionOperator(long timeout, TimeUnit unit,
                                     Scheduler scheduler) {
        this.timeout = timeout;
        this.unit = unit;
        this.scheduler = scheduler;
    }

    @Override
    public Subscriber<? super T> call(Subscriber<? super T> subscriber) {
        Scheduler.Worker w = scheduler.createWorker();

        subscriber.add(w);

        return new DelaySubscriber(this, subscriber, w, subscriber);
    }
}
