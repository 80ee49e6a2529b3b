/*
 * Gives each value and a running index to the operator's indexPredicate. Values are passed to
 * child while it returns true. The first false completes child and unsubscribes, and an exception
 * goes to child as an error. Once done is set, a later upstream onError or onCompleted never
 * reaches child.
 */
package unnamed;

/** Subscriber that forwards values while the predicate holds, then completes. */
public class FilterSubscriber extends Subscriber {
    public final Subscriber child;
    public boolean done;
    public final IndexedFilterOperator predicate;
    public int count;
    public FilterSubscriber(IndexedFilterOperator predicate, Subscriber parent, boolean shareSubscriptions, Subscriber child) {
        super(parent, shareSubscriptions);
        this.predicate = predicate;
        this.child = child;
    }
    @Override
    public void onNext(Object t) {
        boolean result;
        try {
            // count++ is post-increment, so the first value gets index 0. The cast requires the
            // predicate to return a non-null Boolean.
            result = (Boolean) predicate.indexPredicate.call(t, count++);
        } catch (Throwable ex) {
            done = true;
            Exceptions.onOperatorError(ex, child, t);
            unsubscribe();
            return;
        }
        if (result) {
            child.onNext(t);
        }
        else {
            done = true;
            child.onCompleted();
            unsubscribe();
        }
    }

    @Override
    public void onError(Throwable e) {
        if (!done) {
            child.onError(e);
        }
    }

    @Override
    public void onCompleted() {

        if (!done) {
            child.onCompleted();
        }
    }
}
