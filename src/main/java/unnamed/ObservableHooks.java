/*
 * Hook base class whose deprecated methods each return their argument unchanged. An instance that
 * overrides nothing leaves observables, operators, errors and scheduled subscriptions exactly as
 * they were. Subclasses override single methods to wrap or replace what is passed in.
 */
package unnamed;

public abstract class ObservableHooks {

    /**
     * Override as needed.
     */
    @Deprecated
    public <T> Observable.OnSubscribe<T> onObservableCreate(Observable.OnSubscribe<T> onSubscribe) {
        return onSubscribe;
    }

    /**
     * Override as needed.
     */
    @Deprecated
    public <T> Observable.OnSubscribe<T> onObservableStart(Observable<? extends T> instance, Observable.OnSubscribe<T> onSubscribe) {
        return onSubscribe;
    }

    /**
     * Override as needed.
     */
    @Deprecated
    public <T, R> Observable.Operator<? extends R, ? super T> onObservableLift(Observable.Operator<? extends R, ? super T> operator) {
        return operator;
    }

    /**
     * Override as needed.
     */
    @Deprecated
    public <T> Throwable onErrorHook(Throwable error) {
        // The type parameter T plays no part here; the error passes through unchanged.
        return error;
    }

    /**
     * Override as needed.
     */
    @Deprecated
    public <T> Subscription onScheduleAction(Subscription action) {
        return action;
    }


}
