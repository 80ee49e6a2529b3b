/*
 * Abstract queue base that adds a consumer index field.
 */
package unnamed;

@ApiMarker
public abstract class BaseConsumerQueue<E> extends ConcurrentQueue<E> {
    /**
     * The offset is looked up by the field's name, so renaming consumerIndex breaks this lookup.
     */
    public static final long CONSUMER_INDEX_OFFSET = UnsafeOffsets.fieldOffset(BaseConsumerQueue.class, "consumerIndex");
    public long consumerIndex;

    public BaseConsumerQueue(int capacity) {
        super(capacity);
    }
}
