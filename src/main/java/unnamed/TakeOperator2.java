/*
 * Operator that builds a take-style subscriber for a non-negative limit. A negative limit throws
 * in the constructor.
 */
package unnamed;

public final class TakeOperator2<T> implements Observable.Operator<T, T> {
    public final int limit;

    public TakeOperator2(int limit) {
        if (limit < 0) {
            throw new IllegalArgumentException("limit >= 0 required but it was " + limit);
        } else {
            this.limit = limit;
        }
    }

    public Subscriber<? super T> call(Subscriber<? super T> child) {
        Subscriber<T> parent = new TakeSubscriber2(this, child);
        // A limit of zero completes the child at once and unsubscribes the parent. The parent is
        // still added to the child and returned.
        if (this.limit == 0) {
            child.onCompleted();
            parent.unsubscribe();
        }

        child.add(parent);
        return parent;
    }
}
