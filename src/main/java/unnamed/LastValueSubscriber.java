/*
 * Stores each item in the shared reference, replacing the one before. An error fails the child and
 * unsubscribes it.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public class LastValueSubscriber extends sNa {

    public final WithLatestOperator parent;

    public final AtomicReference    reference;

    public final zXa          child;

    public LastValueSubscriber(WithLatestOperator parent, AtomicReference reference, zXa child) {
        this.parent = parent;
        this.reference = reference;
        this.child = child;
    }

    @Override
    public void onCompleted() {
        // Completion ends the child only while the reference still holds the marker; after any
        // item is stored, it does nothing.
        if (reference.get() == WithLatestOperator.EMPTY_MARKER) {
            child.onCompleted();
            child.unsubscribe();
        }
    }

    @Override
    public void onError(Throwable e) {
        child.onError(e);
        child.unsubscribe();
    }

    @Override
    public void onNext(Object o) {
        reference.set(o);
    }
}
