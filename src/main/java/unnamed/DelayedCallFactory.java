/*
 * Supplies the first timeout for a timeout operator by scheduling a TimeoutAction on the given
 * worker after a fixed delay.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public class DelayedCallFactory implements TimeoutOperatorBase.FirstTimeoutSelector {
    public final long delay;

    public final TimeUnit unit;

    public DelayedCallFactory(long delay, TimeUnit unit) {
        this.delay = delay;
        this.unit = unit;
    }

    @Override
    public Subscription call(TimeoutOperatorBase.TimeoutSubscriber timeoutSubscriber, Long seqId, Scheduler.Worker worker) {
        // The returned Subscription lets the caller cancel this pending timeout; seqId travels
        // with the action to identify the emission it guards.
        return worker.schedule(new TimeoutAction(this, timeoutSubscriber, seqId), delay, unit);
    }
}
