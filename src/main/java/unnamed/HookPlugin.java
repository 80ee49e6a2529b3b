/*
 * Base class whose methods all pass their argument through unchanged. A subclass can override a
 * single method to return a different object, and every method it leaves alone keeps the
 * pass-through behaviour.
 */
package unnamed;

/**
 * Deprecated hooks; each one returns its argument unchanged.
 */
public abstract class HookPlugin {

    @Deprecated
    public <T> Observable2.OnSubscribe<T> onSingleToObservableCreate(Single<? extends T> single, Observable2.OnSubscribe<T> onSubscribe){
        return onSubscribe;
    }

    @Deprecated
    public <T,R> Observable2.Operator<? extends R, ? super T> onObservableLift(Observable2.Operator<? extends R, ? super T> operator) {
       return operator;
    }

    @Deprecated
    public<T>  Throwable onError(Throwable throwable){
        return throwable;
    }

    @Deprecated
    public <T> Single.OnSubscribe<T> onSingleCreate(Single.OnSubscribe<T> onSubscribe){
        return onSubscribe;
    }

    @Deprecated
    public <T> Subscription onSubscribeReturn(Subscription subscription){
        return subscription;
    }
}
