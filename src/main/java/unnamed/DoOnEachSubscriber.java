/*
 * Wraps a single-value emitter so that a per-value cleanup action runs around delivery. It runs
 * before the value is passed on when the operator disposes eagerly, and after it otherwise. Errors
 * go to the operator's handler together with the held value.
 */
package unnamed;

public class DoOnEachSubscriber extends SingleEmitter {
    public final DoOnEachOperator parent;
    public final Object value;
    public final SingleEmitter child;

    public DoOnEachSubscriber(DoOnEachOperator operator, Object value, SingleEmitter child) {
        this.parent = operator;
        this.value = value;
        this.child = child;
    }

    @Override
    public void a(Object s) {
        if (parent.disposeEagerly) {
            try {
                parent.disposeAction.call(value);
            } catch (Throwable e) {
                Exceptions.c(e);
                // If eager cleanup fails, the child gets this error instead of the value.
                child.onError(e);
                return;
            }
        }

        child.a(s);

        if (!parent.disposeEagerly) {
            try {
                parent.disposeAction.call(value);
            } catch (Throwable e) {
                Exceptions.c(e);
                // Once the value has been delivered the child is past taking an error, so a late
                // cleanup failure goes to the global handler.
                ErrorHandler.onError(e);
            }
        }
    }


    @Override
    public void onError(Throwable e) {
        parent.handleError(child, value, e);
    }

}
