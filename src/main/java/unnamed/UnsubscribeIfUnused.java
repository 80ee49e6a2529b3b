/*
 * Action that unsubscribes the wrapped bUa.b subscriber when its f.b field is null, and otherwise
 * does nothing.
 */
package unnamed;

public class UnsubscribeIfUnused implements Action0 {

    public final bUa.b subscriber;
    public final bUa parent;

    public UnsubscribeIfUnused(bUa.b subscriber, bUa parent) {
        this.subscriber = subscriber;
        this.parent = parent;
    }

    @Override
    public void call() {
        if (this.subscriber.f.b == null) {
            this.subscriber.unsubscribe();
        }
    }
}
