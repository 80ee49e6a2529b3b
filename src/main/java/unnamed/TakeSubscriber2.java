/*
 * Passes at most parent.limit items to the child, then completes it and unsubscribes. The done
 * flag ensures the child sees only one terminal event, whether it comes from the limit, the
 * source's completion or an error.
 */
package unnamed;

public class TakeSubscriber2<T> extends Subscriber<T> {
    public final Subscriber<? super T> child;
    public final TakeOperator2<T> parent;
    public boolean done;
    public int count;

    public TakeSubscriber2(TakeOperator2<T> parent, Subscriber<? super T> child) {
        this.parent = parent;
        this.child = child;
    }


    @Override
    public void onCompleted() {
        if (!done) {
            done = true;
            child.onCompleted();
        }
    }

    @Override
    public void onError(Throwable e) {
        if (!done) {
            done = true;
            try {
                child.onError(e);
            } finally {
                unsubscribe();
            }
        }
    }

    @Override
    public void onNext(T integer) {
        if (!isUnsubscribed()) {
            // c is the count before this item. With limit 2, the second item has c = 1 and raises
            // count to 2, so it is forwarded and then completes the child.
            int c = count++;
            int limit = parent.limit;
            // Items beyond the limit are dropped; with limit 0 nothing is forwarded, and onNext
            // never completes the child.
            if (c < limit) {
                boolean stop = count == limit;
                child.onNext(integer);
                if (stop && !done) {
                    done = true;
                    try {
                        child.onCompleted();
                    } finally {
                        // Unsubscribing stops the upstream even if onCompleted throws.
                        unsubscribe();
                    }
                }
            }
        }
    }

    @Override
    public void setProducer(Producer p) {
        // The child gets a TakeProducer2 wrapping the upstream producer instead of the producer
        // itself.
        child.setProducer(new TakeProducer2(this, p));
    }
}
