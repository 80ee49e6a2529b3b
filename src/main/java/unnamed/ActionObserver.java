/*
 * Adapts two single-argument callbacks into an observer: each onNext value goes to the
 * next-callback and each error to the error-callback, while completion is ignored.
 */
package unnamed;

public final class ActionObserver<T> implements Notification2<T> {
    public final Action1<? super T> onNextAction;
    public final Action1<Throwable> onErrorAction;

    /**
     * Note the argument order: the error action comes first and the next action second.
     */
    public ActionObserver(Action1<Throwable> onErrorAction, Action1<? super T> onNextAction) {
        this.onNextAction = onNextAction;
        this.onErrorAction = onErrorAction;
    }

    @Override
    public final void onCompleted() {
        // not of interest for actions
    }

    @Override
    public final void onError(Throwable e) {
        onErrorAction.call(e);
    }

    @Override
    public final void onNext(T t) {
        onNextAction.call(t);
    }
}
