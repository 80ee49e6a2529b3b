package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Combines the main observable sequence with the latest value of another
 * observable sequence.
 *
 * @param <T> the main value type
 * @param <U> the other type
 * @param <R> the result value type
 */
public final class WithLatestOperator<T, U, R> implements Observable2.Operator<R, T> {

    /**
     * The other sequence whose latest value is paired with each main item.
     */
    public final Observable2<? extends U> source;

    /**
     * The function combining an item of the main sequence with a value of
     * {@link #source} into the result value.
     */
    public final TriFunction<? super T, ? super U, ? extends R> combiner;


    /** Indicates there was no latest value yet. */
    public static final Object EMPTY_MARKER = new Object();

    public WithLatestOperator(Observable2<? extends U> source,
                              TriFunction<? super T, ? super U, ? extends R> combiner) {
        this.source = source;
        this.combiner = combiner;
    }


    @Override
    public Subscriber<? super T> call(Subscriber<? super R> child) {
        // Both the main and the other subscriber emit through s, so their events reach the child
        // serialized.
        final SerializedSubscriber<R> s = new SerializedSubscriber<R>(child, false);
        child.add(s);

        // Holds EMPTY_MARKER until the other sequence emits, telling "no value yet" apart from a
        // null value.
        final AtomicReference<Object> latest = new AtomicReference<Object>(EMPTY_MARKER);

        final MapSubscriber<T, R, U> parent = new MapSubscriber<T, R, U>(this, s,true, latest, s);

        final LastValueSubscriber<U> otherSubscriber = new LastValueSubscriber<U>(this, latest, s);

        s.add(parent);
        s.add(otherSubscriber);

        // The other sequence is subscribed before the main subscriber is returned, so its value
        // can arrive first.
        source.subscribe(otherSubscriber);

        return parent;
    }
}
