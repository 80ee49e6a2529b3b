/*
 * Wraps an action so that it runs only if the event-loop worker is still subscribed at call time;
 * after unsubscription the call returns without doing anything.
 */
package unnamed;

/**
 * Runs the action only while the worker is still subscribed.
 */
public class UnsubscribeGuardedAction implements Action0 {

    public final PooledScheduler.EventLoopWorker subscriber;
    public final Action0 action;
    public UnsubscribeGuardedAction(PooledScheduler.EventLoopWorker subscriber, Action0 action) {
        this.subscriber = subscriber;
        this.action = action;
    }

    @Override
    public void call() {
        if (subscriber.isUnsubscribed()) {
            return;
        }
        action.call();
    }
}
