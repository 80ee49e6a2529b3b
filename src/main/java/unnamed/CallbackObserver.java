/*
 * Adapts three callbacks into the Notification2 observer shape: each event is passed unchanged to
 * its matching action, with no check, so an action left null throws a NullPointerException when
 * its event arrives.
 */
package unnamed;

public final class CallbackObserver implements Notification2 {

    public final Action0 onCompleteAction;
    public final Action1 onErrorAction;
    public final Action1 onNextAction;

    public CallbackObserver(Action0 onComplete, Action1 onError, Action1 onNext) {
        onCompleteAction = onComplete;
        onErrorAction = onError;
        onNextAction = onNext;
    }

    @Override
    public final void onCompleted() {
        onCompleteAction.call();
    }

    @Override
    public final void onError(Throwable e) {
        onErrorAction.call(e);
    }

    @Override
    public final void onNext(Object v) {
        onNextAction.call(v);
    }
}
