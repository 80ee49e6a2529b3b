/*
 * Watches a source for any value. The first onNext sets the shared found flag and unsubscribes.
 * Completion only unsubscribes, leaving found as it is. An error is passed to downstream, which is
 * then unsubscribed.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public class FirstValueSubscriber extends sNa {
    public final VSa owner;

    public final AtomicBoolean found;

    public final zXa downstream;

    public FirstValueSubscriber(VSa owner, AtomicBoolean found, zXa downstream) {
        this.owner = owner;
        this.found = found;
        this.downstream = downstream;
    }

    @Override
    public void onCompleted() {
        unsubscribe();
    }

    @Override
    public void onError(Throwable e) {
        downstream.onError(e);
        downstream.unsubscribe();
    }

    @Override
    public void onNext(Object t) {
        found.set(true);
        unsubscribe();
    }
}
