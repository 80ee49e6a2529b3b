/*
 * Observer that forwards completion to a child but, on error, asks the operator's function for a
 * fallback Observable and subscribes a ResumeNextObserver to it; the SerialSubscription holds the
 * current upstream subscription.
 */
package unnamed;

import java.util.Arrays;

import rx.exceptions.CompositeException;

public class CompletableResumeOnError implements Observer {
    public final Observer child;
    public final SerialSubscription subscription;
    public final SubscribeAction operator;

    public CompletableResumeOnError(SubscribeAction operator, Observer child, SerialSubscription subscription) {
        this.operator = operator;
        this.child = child;
        this.subscription = subscription;
    }

    @Override
    public void onSubscribe(Subscription d) {
        subscription.set(d);
    }

    @Override
    public void onCompleted() {
        child.onCompleted();
    }

    @Override
    public void onError(Throwable e) {
        Observable next;
        try {
            next = (Observable) operator.onSubscribe.call(e);
        } catch (Throwable ex) {
            // If the fallback function itself throws, the original error and the new one are
            // reported together.
            Throwable cause = new CompositeException(Arrays.asList(e, ex));

            child.onError(cause);
            return;
        }
        if (next == null) {
            NullPointerException npe = new NullPointerException("The completable returned is null");
            Throwable cause = new CompositeException(Arrays.asList(e, npe));
            child.onError(cause);
            return;
        }

        next.subscribe(new ResumeNextObserver(this));
    }
}
