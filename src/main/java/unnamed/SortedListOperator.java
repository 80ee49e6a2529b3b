/*
 * An Rx operator that gathers upstream items into one sorted List. Calling it wraps the child in a
 * SortedListSubscriber and gives the child a SingleDelayedProducer, which emits the List only once
 * both the value is set and the child has requested. The count and the comparator are stored for
 * that subscriber.
 */
package unnamed;

import java.util.Comparator;
import java.util.List;

import rx.internal.producers.SingleDelayedProducer;

public final class SortedListOperator<T>
        implements Observable2.Operator<List<T>, T> {

    public static final Comparator naturalOrder = new SortedListOperator.NaturalOrderComparator();

    static final class NaturalOrderComparator
            implements Comparator<Object> {
        public NaturalOrderComparator() {
        }

        @SuppressWarnings("unchecked")
        public int compare(Object left, Object right) {
            // Items must implement Comparable, or the cast throws ClassCastException.
            return ((Comparable) left).compareTo(right);
        }

    }

    public final Comparator<? super T> comparator;
    public final int count;

    public SortedListOperator(int count) {
        this.comparator = naturalOrder;
        this.count = count;
    }

    public SortedListOperator(final TriFunction<? super T, ? super T, Integer> sortFunction,
                              int count) {
        this.count = count;

        // The two-argument function returning Integer is wrapped by SortFunctionComparator
        // together with this operator.
        this.comparator = new SortFunctionComparator(this, sortFunction);
    }

    @Override
    public Subscriber<? super T> call(final Subscriber<? super List<T>> child) {
        final SingleDelayedProducer<List<T>> producer =
                new SingleDelayedProducer<>(child);

        SortedListSubscriber parent = new SortedListSubscriber(this, producer, child);
        // Adding parent ties its unsubscription to the child's, and the producer set next is where
        // the child's requests go.
        child.add(parent);
        child.setProducer(producer);

        return parent;
    }
}
