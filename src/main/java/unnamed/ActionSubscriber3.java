package unnamed;

import rx.exceptions.OnErrorNotImplementedException;

/**
 * Passes each value to an {@link Action1} and fails on errors.
 *
 * @param <T> the value type
 */
public final class ActionSubscriber3<T> implements Notification2<T> {

    public final Action1<? super T> onNextAction;

    public ActionSubscriber3(Action1<? super T> onNextAction) {
        this.onNextAction = onNextAction;
    }

    @Override
    public final void onCompleted() {
        // deliberately ignored
    }

    @Override
    public final void onError(Throwable e) {
        // No error handler exists here, so every error is rethrown to the caller of onError,
        // wrapped.
        throw new OnErrorNotImplementedException(e);
    }

    @Override
    public final void onNext(T t) {
        onNextAction.call(t);
    }

}
