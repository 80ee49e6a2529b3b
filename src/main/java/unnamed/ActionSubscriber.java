/*
 * Adapts two callbacks into a subscriber. Each onNext value goes to onNextAction, each error goes
 * to onErrorAction, and completion is ignored.
 */
package unnamed;

public final class ActionSubscriber extends sNa {

    public final HNa onNextAction;

    public final HNa onErrorAction;

    /**
     * The error callback comes first and the next callback second, the reverse of the field order.
     */
    public ActionSubscriber(HNa onError, HNa onNext) {
        onErrorAction = onError;
        onNextAction = onNext;
    }

    @Override
    public final void onCompleted() {
        // Do nothing
    }

    @Override
    public final void onError(Throwable e) {
        onErrorAction.call(e);
    }

    @Override
    public final void onNext(Object t) {
        onNextAction.call(t);
    }
}
