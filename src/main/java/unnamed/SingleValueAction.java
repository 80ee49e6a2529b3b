/*
 * Action that stores the subscription it receives in slot 0 of a shared array, so the caller can
 * read it after the call.
 */
package unnamed;

public class SingleValueAction implements Action1<Subscription> {
    public final ConnectableBase owner;
    public final Subscription[] holder;

    public SingleValueAction(ConnectableBase owner, Subscription[] holder) {
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public void call(Subscription s) {
        // Each call overwrites the previous value; the array needs at least one slot.
        holder[0] = s;
    }
}
