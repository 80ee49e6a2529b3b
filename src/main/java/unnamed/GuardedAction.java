/*
 * Wraps an Action0 so that calling it does nothing once the LoopWorker reports it is unsubscribed.
 * Otherwise the wrapped action runs on the caller's thread.
 */
package unnamed;

public class GuardedAction implements Action0 {

	public final Action0 action;
	public final LoopScheduler.LoopWorker subscription;
	
	public GuardedAction(LoopScheduler.LoopWorker subscription, Action0 action) {
		this.subscription = subscription;
		this.action = action;
	}


	@Override
	public void call() {
		if (subscription.isUnsubscribed()) {
			return;
		}
		action.call();
	}

}
