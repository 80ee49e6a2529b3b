package unnamed;

/**
 * An Action0 that sleeps until the given time on the worker before running.
 */
public class DelayedAction implements Action0 {
    public final Action0 action;

    public final Worker innerScheduler;

    public final long delayTime;

    public DelayedAction(Action0 action, Worker innerScheduler, long delayTime) {
        this.action = action;
        this.innerScheduler = innerScheduler;
        this.delayTime = delayTime;
    }

    @Override
    public void call() {
        if (innerScheduler.isUnsubscribed()) {
            return;
        }

        // delayTime is an absolute time on the worker's clock. The thread sleeps only for what
        // remains, and a past time runs at once.
        long delay = delayTime - innerScheduler.now();
        if (delay > 0) {
            try {
                Thread.sleep(delay);
            } catch (InterruptedException e) {
                // Restores the interrupt flag before rethrowing, so the action is skipped.
                Thread.currentThread().interrupt();
                Exceptions.throwAsRuntime(e);
            }
        }

        // after waking up check if the main subscription has unsubscribed
        if (innerScheduler.isUnsubscribed()) {
            return;
        }
        action.call();
    }
}
