/*
 * Schedules a TimerAction for each subscriber on a fresh worker from the scheduler, passing
 * initialDelay, period and unit for periodic running. The worker is added to the subscriber first,
 * so unsubscribing also cancels the schedule.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public final class TimerOnSubscribe implements Observable2.OnSubscribe<Long> {
    public final long initialDelay;
    public final long period;
    public final TimeUnit unit;
    public final Scheduler scheduler;

    public TimerOnSubscribe(long initialDelay, long period, TimeUnit unit, Scheduler scheduler) {
        this.initialDelay = initialDelay;
        this.period = period;
        this.unit = unit;
        this.scheduler = scheduler;
    }

    @Override
    public void call(Subscriber<? super Long> subscriber) {
        Scheduler.Worker worker = scheduler.a();
        subscriber.add(worker);
        worker.a(new TimerAction(this, subscriber, worker), initialDelay, period, unit);
    }


}
