/*
 * Subscriber to the main source of a with-latest combination. Each value is combined with the
 * other source's latest value, read from a shared reference, and the result goes to a serialized
 * child. Completion and errors end the child.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public class MapSubscriber extends Subscriber {
    public final WithLatestOperator operator;
    public final AtomicReference defaultValue;
    public final SerializedSubscriber child;

    public MapSubscriber(WithLatestOperator operator, Subscriber subscriber, boolean shared, AtomicReference defaultValue, SerializedSubscriber child) {
        super(subscriber, shared);
        this.operator = operator;
        this.defaultValue = defaultValue;
        this.child = child;
    }

    public void onCompleted() {
        // Each terminal event is passed to the child first, and then the child is unsubscribed.
        child.onCompleted();
        child.unsubscribe();
    }

    public void onError(Throwable e) {
        child.onError(e);
        child.unsubscribe();
    }

    public void onNext(Object value) {
        Object other = this.defaultValue.get();
        // Values are dropped until the other source has emitted.
        if (other != WithLatestOperator.EMPTY_MARKER) {
            try {
                Object result = this.operator.combiner.apply(value, other);
                this.child.onNext(result);
            } catch (Throwable e) {
                // A throwing combiner sends nothing to the child. The error is handed to
                // throwOrReport together with this subscriber.
                Exceptions.throwOrReport(e, this);
            }

        }
    }
}
