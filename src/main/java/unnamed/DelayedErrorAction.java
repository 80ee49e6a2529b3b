/*
 * Delivers the held error to the parent's child at most once, then unsubscribes the parent's
 * subscription.
 */
package unnamed;

public class DelayedErrorAction implements GNa {

    public final EmitterState parent;

    public final Throwable error;

    public DelayedErrorAction(EmitterState parent, Throwable error) {
        this.parent = parent;
        this.error = error;
    }

    @Override
    public void call() {
        if (!parent.done) {
            // Set before emitting, so a later call on this state does nothing.
            parent.done = true;
            parent.child.onError(error);
            parent.subscription.unsubscribe();
        }
    }
}
