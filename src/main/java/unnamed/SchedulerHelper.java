/*
 * Schedules an action to run repeatedly on a worker. The start time is taken in nanoseconds,
 * either from the supplied clock or from the worker's millisecond clock. The first run is
 * scheduled after the initial delay, and PeriodicAction receives the base time, the first start
 * time, the period and the outer subscription it needs for later runs. The drift tolerance is read
 * once when the class loads.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

import rx.internal.subscriptions.SequentialSubscription;

public final class SchedulerHelper {

    /**
     * The constructor always throws, so the class is used only through its static members.
     */
    public SchedulerHelper(){
        throw new IllegalStateException("No instances!");
    }

    // Clock drift tolerance, read in minutes from a system property and kept in nanoseconds.
    public static final long DRIFT_TOLERANCE_NANOS;
    static {
        // Uses 15 when the property is unset; a value of 2 gives 120,000,000,000 nanoseconds.
        long toleranceMinutes = Long.getLong("rx.scheduler.drift-tolerance", 15);
        DRIFT_TOLERANCE_NANOS = TimeUnit.MINUTES.toNanos(toleranceMinutes);
    }

    public static Subscription schedulePeriodically(final Scheduler.Worker worker, final Action0 action,
            long initialDelay, long period, TimeUnit unit, final NowClock clock) {
        final long periodInNanos = unit.toNanos(period);

        //获取当前纳米值，用于稍后计算实际执行进度偏离
        final long baseNowNanos;
        if (clock != null) {
            baseNowNanos = clock.now();
        } else {
            // worker.now() returns milliseconds, so it is converted here and both branches give
            // nanoseconds.
            baseNowNanos = TimeUnit.MILLISECONDS.toNanos(worker.now());
        }
        final long firstNowNanos = baseNowNanos;
        final long firstStartInNanos = firstNowNanos + unit.toNanos(initialDelay);
        SequentialSubscription first = new SequentialSubscription();

        // The outer subscription returned to the caller starts out holding `first`, which takes
        // the initial scheduled run; PeriodicAction also gets it for the runs that follow.
        final SequentialSubscription mas = new SequentialSubscription(first);

        final Action0 periodicTask= new PeriodicAction(
                baseNowNanos,
                firstStartInNanos,
                action,
                mas,
                clock,
                worker,
                periodInNanos);

        // The first scheduling goes into `first`, so the returned subscription can reach the
        // initial run through it.
        first.replace(worker.schedule(periodicTask, initialDelay, unit));

        return mas;
    }

    public interface NowClock {
        long now();
    }
}
