/*
 * Subscriber that passes each item, error and completion straight to the wrapped Observer.
 */
package unnamed;

public final class ForwardingSubscriber extends Subscriber {
    public final Observer observer;

    public ForwardingSubscriber(Observer observer) {
        this.observer = observer;
    }

    @Override
    public void onCompleted() {
        observer.onCompleted();
    }

    @Override
    public void onError(Throwable th) {
        observer.onError(th);
    }

    @Override
    public void onNext(Object obj) {
        observer.onNext(obj);
    }
}
