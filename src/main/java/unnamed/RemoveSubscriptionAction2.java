/*
 * When called, removes its single entry from the outer emitter's subscriptions collection, so that
 * collection no longer holds it.
 */
package unnamed;

public class RemoveSubscriptionAction2 implements Action0 {
    public final CompletableSerializedEmitter<?> outer;
    public final SubscriptionEntry subscription;

    public RemoveSubscriptionAction2(CompletableSerializedEmitter<?> outer, SubscriptionEntry subscription) {
        this.outer = outer;
        this.subscription = subscription;
    }

    @Override
    public void call() {
        outer.subscriptions.remove(subscription);
    }
}
