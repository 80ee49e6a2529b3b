package unnamed;

/**
 * Holds the producer index; its field offset is looked up by name.
 */
@ApiMarker
public abstract class AbstractProducerQueue<E> extends ConcurrentCircularArrayQueue<E>
{

    /**
     * Renaming producerIndex requires changing this string as well.
     */
    public static final long PRODUCER_INDEX_OFFSET = Unsafe.a(AbstractProducerQueue.class, "producerIndex");

    public long padding;

    public long producerIndex;

    public AbstractProducerQueue(int capacity)
    {
        super(capacity);
    }
}
