package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Emits only the last count items of the source, after it completes, as far as downstream
 * requested them.
 */
public final class TakeLastOperator<T> implements Observable2.Operator<T,T> {
    public final int count;

    public TakeLastOperator(final int count) {
        // Negative counts are rejected when the operator is built.
        if (count < 0) {
            throw new IndexOutOfBoundsException("count cannot be negative");
        }
        this.count = count;
    }

    @Override
    public Subscriber<? super T> call(final Subscriber<? super T> subscriber) {
        final TakeLastSubscriber<T> parent = new TakeLastSubscriber<T>(subscriber, count);
        subscriber.add(parent);
        subscriber.setProducer(new ProducerRequestAdapter(this,parent));
        return parent;
    }

    /**
     * Keeps the last {@code count} items and hands them to the child
     * on completion, as far as the child requested them.
     */
    final static class TakeLastSubscriber<T> extends Subscriber<T> implements Func<Object, T> {
        /** The wrapped subscriber. */
        public final Subscriber<? super T> child;
        /** Number of items to remember. */
        public final int count;
        /** The requested amount in the atomic backpressure loop. */
        public final AtomicLong requested;
        /** Holds the last {@code count} values. */
        public final ArrayDeque<Object> buffer;

        public TakeLastSubscriber(final Subscriber<? super T> child, final int batchSize) {
            this.child = child;
            this.count = batchSize;
            requested = new AtomicLong();
            buffer = new ArrayDeque<Object>();
        }

        /**
         * Requests of zero or less are ignored.
         */
        public void requestMore(long n) {
            if (n > 0) {
                BackpressureUtils.drainWithRequest(requested, n, buffer, child, this);
            }
        }

        @Override
        public T call(Object t) {
            return NotificationUtil.<T>unwrap(t);
        }

        @Override
        public void onCompleted() {
            // Completion only starts the drain. Items go out as far as the child has requested
            // them.
            BackpressureUtils.drain(requested, buffer, child, this);
        }

        @Override
        public void onError(Throwable e) {
            // Kept items are thrown away; after an error the child receives none of them.
            buffer.clear();
            child.onError(e);
        }

        @Override
        public void onNext(T value) {
            // When count items are already held, the oldest is dropped first. For example, with
            // count 3, after a, b, c, d it holds b, c, d.
            if (buffer.size() == count) {
                buffer.poll();
            }
            buffer.offer(NotificationUtil.<T>wrap(value));
        }
    }
}
