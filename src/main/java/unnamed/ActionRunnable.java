/*
 * Action0 that ties one window holder to its OverlapSubscriber, so that a later call closes
 * exactly that window.
 */
package unnamed;

public class ActionRunnable implements Action0 {
    public final OperatorWindowWithTime.OverlapSubscriber owner;
    public final OperatorWindowWithTime.WindowHolder item;

    public ActionRunnable(OperatorWindowWithTime.OverlapSubscriber owner, OperatorWindowWithTime.WindowHolder item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void call() {
        // The holder captured at construction is the one passed, so each instance only ever closes
        // its own window.
        owner.closeWindow(item);
    }
}
