/*
 * Pairs each upstream item with the next element of an iterator and sends the zip function's
 * result to the child. It completes as soon as the iterator runs out. The done flag lets only the
 * first terminal event through and makes any item that arrives after it be ignored.
 */
package unnamed;

import java.util.Iterator;

public class ZipIterableSubscriber extends Subscriber {
    public final ZipFunc owner;
    public final Subscriber child;
    public final Iterator it;
    public boolean done;

    public ZipIterableSubscriber(ZipFunc owner, Subscriber t, Subscriber child, Iterator it) {
        super(t);
        this.owner = owner;
        this.child = child;
        this.it = it;
    }

    @Override
    public void onCompleted() {
        if(done) {
            return;
        }
        done = true;

        child.onCompleted();
    }

    @Override
    public void onError(Throwable e) {
        if(done) {
            // An error after termination goes to the dropped-error handler instead of the child.
            Exceptions.onErrorDropped(e);
        } else {
            done = true;

            child.onError(e);
        }
    }

    @Override
    public void onNext(Object v) {
        if(done) {
            return;
        }
        try {
            Object w = it.next();
            child.onNext(owner.zipFunction.apply(v, w));

            // Checked after each emission, so a three-element iterator gives three results and
            // then completes, even if the upstream has more items.
            if(!it.hasNext()) {
                onCompleted();
            }
        } catch (Throwable ex) {
            // Failures from the iterator or from the zip function are handed to throwOrReport
            // together with this subscriber.
            Exceptions.throwOrReport(ex, this);
        }
    }
}
