/*
 * Gives an array-backed queue a volatile consumer index that can be read directly or updated
 * atomically by compare-and-swap through its raw field offset.
 */
package unnamed;

@ApiMarker
public abstract class ConsumerIndexedQueue<E> extends ArrayQueueBase<E> {
    public static final long CONSUMER_INDEX_OFFSET;
    static {
        // The offset is looked up by the field's name, so renaming consumerIndex would break the
        // CAS.
        CONSUMER_INDEX_OFFSET = Unsafe.fieldOffset(ConsumerIndexedQueue.class, "consumerIndex");
    }
    public volatile long consumerIndex;

    public ConsumerIndexedQueue(int capacity) {
        super(capacity);
    }
    public final long getConsumerIndex() {
        return consumerIndex;
    }
    public final boolean casConsumerIndex(long expect, long newValue) {
        return Unsafe.UNSAFE.compareAndSwapLong(this, CONSUMER_INDEX_OFFSET, expect, newValue);
    }
}
