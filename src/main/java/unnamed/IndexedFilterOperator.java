/*
 * Filters a stream with a predicate that sees each value together with its zero-based position
 * among all values received, forwarding only the matching values to the child subscriber.
 */
package unnamed;

public final class IndexedFilterOperator<T> implements Observable2.Operator<T, T> {

    public final TriFunction<? super T, ? super Integer, Boolean> indexPredicate;

    public IndexedFilterOperator(final Func<? super T, Boolean> predicate) {
        this(new FuncToIndexedAdapter(predicate));
    }

    @Override
    public Subscriber<? super T> call(final Subscriber<? super T> child) {

        final Subscriber<T> self = new Subscriber<T>(child, false) {

            private int index = 0;

            @Override
            public void onCompleted() {
                child.onCompleted();
            }

            @Override
            public void onError(final Throwable e) {
                child.onError(e);
            }

            @Override
            public void onNext(final T t) {
                // The index advances for every value, kept or not; a dropped value is replaced by
                // requesting one more from upstream, so the child's demand is still met.
                if (indexPredicate.call(t, this.index++))
                    child.onNext(t);
                else
                    request(1L);
            }

            @Override
            public void setProducer(final Producer producer) {
                super.setProducer(producer);
            }

        };

        // Adding self to the child ties their unsubscription together: when the child
        // unsubscribes, self does too.
        child.add(self);

        return self;
    }

    public IndexedFilterOperator(final TriFunction<? super T, ? super Integer, Boolean> indexPredicate) {
        this.indexPredicate = indexPredicate;
    }

}
