/*
 * When run while the SYa subscription is still active, schedules the wrapped action on the worker,
 * passes the returned subscription to SYa's a, and adds the cancel subscription to it when it is a
 * ScheduledAction.
 */
package unnamed;

import rx.internal.schedulers.ScheduledAction;

public class ScheduleAction implements Action0 {

    public final dVa.a worker;
    public final SYa subscription;
    public final Action0 action;
    public final Subscription cancelSubscription;

    public ScheduleAction(dVa.a worker, SYa subscription, Action0 action, Subscription cancelSubscription) {
        this.worker = worker;
        this.subscription = subscription;
        this.action = action;
        this.cancelSubscription = cancelSubscription;
    }

    @Override
    public void call() {
        if (this.subscription.isUnsubscribed()) return;
        Subscription underlying = this.worker.b(this.action);
        subscription.a(underlying);
        // The exact class comparison means subclasses of ScheduledAction do not get the cancel
        // subscription.
        if (underlying.getClass() == ScheduledAction.class) {
            ((ScheduledAction) underlying).add(cancelSubscription);
        }
    }
}
