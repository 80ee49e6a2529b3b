/*
 * Adapts three callbacks into a Subscriber: completion, each error and each item go straight to
 * the matching action. Any exception an action throws is not caught here, so it reaches whoever
 * delivered that signal.
 */
package unnamed;

public final class ActionSubscriber2 extends Subscriber {

    public final Action0 completeAction;
    public final Action1 errorAction;
    public final Action1 nextAction;

    public ActionSubscriber2(Action0 completeAction, Action1 errorAction, Action1 nextAction) {
        super();
        this.completeAction = completeAction;
        this.errorAction = errorAction;
        this.nextAction = nextAction;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void onCompleted() {
        this.completeAction.call();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void onError(Throwable e) {
        // The throwable is handed over as is, so the error action alone decides how it is
        // reported.
        this.errorAction.call(e);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void onNext(Object t) {
        this.nextAction.call(t);
    }

}
