/*
 * Forwards each notification to the actual subscriber and, once onCompleted or onError has been
 * delivered, runs the wrapped action.
 */
package unnamed;

public class ActionSubscriber4 extends Subscriber {

    public final ActionWrapper wrapper;
    public final Subscriber actual;

    public ActionSubscriber4(ActionWrapper wrapper, Subscriber child, Subscriber actual) {
        super(child);
        this.wrapper = wrapper;
        this.actual = actual;
    }

    public void unsubscribeAction() {
        // Errors thrown by the action are reported and handled here, so they never escape the
        // terminal callback.
        try {
            wrapper.action.call();
        } catch (Throwable e) {
            Exceptions.report(e);
            ErrorHandler.handle(e);
        }
    }


    @Override
    public void onCompleted() {
        try {
            actual.onCompleted();
        } finally {
            unsubscribeAction();
        }
    }

    @Override
    public void onError(Throwable e) {
        try {
            actual.onError(e);
        } finally {
            unsubscribeAction();
        }
    }

    @Override
    public void onNext(Object t) {
        actual.onNext(t);
    }
}
