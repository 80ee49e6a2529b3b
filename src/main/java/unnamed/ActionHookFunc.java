/*
 * Passes each action through the hooks of Owner.instance() and returns the hooked action.
 */
package unnamed;

public final class ActionHookFunc implements Func<Action0, Action0> {
    
    public ActionHookFunc() {
    }

    @Override
    public Action0 call(Action0 action) {
        return Owner.instance().hooks().hook(action);
    }
}
