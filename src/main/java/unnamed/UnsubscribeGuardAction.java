/*
 * Wraps an action so it runs only if the TaskWorker is still subscribed at the moment call
 * executes, not when the wrapper was built.
 */
package unnamed;

public class UnsubscribeGuardAction implements GNa {
    public final TaskScheduler.TaskWorker subscriber;
    public final GNa action;

    public UnsubscribeGuardAction(TaskScheduler.TaskWorker subscriber, GNa action) {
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
