/*
 * Operator that lets a failing stream continue with another observable, chosen by a function of
 * the error. Three factories build that function from a value function, from a fixed observable,
 * or as a fallback. The resulting function is stored in resumeFunction.
 */
package unnamed;

public final class OnErrorResumeOperator<T> implements Observable.Operator<T, T> {
    public final Func<? super Throwable, ? extends Observable<? extends T>> resumeFunction;

    public OnErrorResumeOperator(Func<? super Throwable, ? extends Observable<? extends T>> resumeFunction) {
        this.resumeFunction = resumeFunction;
    }

    public static <T> OnErrorResumeOperator<T> ofFunction(Func<? super Throwable, ? extends T> resultFunction) {
        return new OnErrorResumeOperator(new FuncResumeFunction(resultFunction));
    }

    public static <T> OnErrorResumeOperator<T> ofObservable(Observable<? extends T> other) {
        return new OnErrorResumeOperator(new ReturnSourceFunc(other));
    }

    public static <T> OnErrorResumeOperator<T> ofFallback(Observable<? extends T> other) {
        return new OnErrorResumeOperator(new FallbackResumeFunction(other));
    }

    public Subscriber<? super T> call(Subscriber<? super T> child) {
        // One arbiter and one serial subscription are shared by the child and the new subscriber,
        // so both keep the same request state and unsubscription.
        ProducerArbiter sharedArbiter = new ProducerArbiter();
        SerialSubscription ssub = new SerialSubscription();
        ResumeOnErrorSubscriber subscriber = new ResumeOnErrorSubscriber(this, child, sharedArbiter, ssub);
        // The serial subscription starts out holding the main subscriber. Adding it to the child
        // ties its unsubscription to the child's.
        ssub.set(subscriber);
        child.add(ssub);
        // The child requests through the shared arbiter rather than from any single upstream.
        child.setProducer(sharedArbiter);
        return subscriber;
    }
}
