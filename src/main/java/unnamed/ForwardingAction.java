/*
 * Action0 whose call delegates to b() on the wrapped bTa.d.
 */
package unnamed;

public class ForwardingAction implements Action0 {

    public final bTa.d action;

    public ForwardingAction(bTa.d action) {
        this.action = action;
    }

    @Override
    public void call() {
        action.b();
    }
}
