/*
 * Scheduler whose workers run each action on the calling thread at the moment it is scheduled.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public final class ImmediateScheduler extends Scheduler {
    public static final ImmediateScheduler INSTANCE = new ImmediateScheduler();

    @Override
    public Scheduler.Worker createWorker() {
        return new ImmediateWorker();
    }

    final class ImmediateWorker extends Scheduler.Worker implements Subscription {
        public final SubscriptionHolder subscription = new SubscriptionHolder();

        public ImmediateWorker() {
        }

        @Override
        public Subscription schedule(Action0 action) {
            // The action has already run by the time this returns, so the returned subscription is
            // already unsubscribed.
            action.call();
            return Subscriptions.unsubscribed();
        }

        @Override
        public Subscription schedule(Action0 action, long delayTime, TimeUnit unit) {
            // Computes an absolute due time in milliseconds; for example, now 1000 plus a 2 second
            // delay gives 3000. That time and the action are wrapped in a DelayedAction, which is
            // scheduled immediately.
            long execTime = ImmediateScheduler.this.now() + unit.toMillis(delayTime);
            return this.schedule(new DelayedAction(action, this, execTime));
        }

        @Override
        public boolean isUnsubscribed() {
            return subscription.isUnsubscribed();
        }

        @Override
        public void unsubscribe() {
            subscription.unsubscribe();
        }
    }
}
