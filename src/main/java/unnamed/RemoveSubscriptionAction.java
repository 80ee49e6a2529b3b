/*
 * Action that, when run, removes one child subscription from the manager held by its
 * ManagedSubscription owner.
 */
package unnamed;

public class RemoveSubscriptionAction implements Action0 {
    public final ManagedSubscriptions.ManagedSubscription owner;

    public final ChildSubscription subscription;

    public RemoveSubscriptionAction(ManagedSubscriptions.ManagedSubscription manager, ChildSubscription subscription) {
        this.owner = manager;
        this.subscription = subscription;
    }

    @Override
    public void call() {
        // The manager is read through the owner at call time, not captured when the action is
        // built.
        owner.manager.remove(subscription);
    }
}
