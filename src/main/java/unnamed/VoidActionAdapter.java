/*
 * Adapts an Action0 to Action1<Void>, ignoring the argument and calling the action.
 */
package unnamed;

public final class VoidActionAdapter implements Action1<Void> {
    public final Action0 action;

    public VoidActionAdapter(Action0 action) {
        this.action = action;
    }

    @Override
    public void call(Void t) {
        action.call();
    }
}
