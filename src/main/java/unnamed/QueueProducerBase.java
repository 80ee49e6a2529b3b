package unnamed;

@ApiMarker
public abstract class QueueProducerBase<E> extends ArrayQueueBase<E> {
    public final long getProducerIndex() {
        return producerIndex;
    }

    public QueueProducerBase(int producerMask) {
        super(producerMask);
    }

    // The offset of this field is looked up by its name below.
    public volatile long producerIndex;

    public final boolean casProducerIndex(long expect,long index){
        // Atomically sets producerIndex to index only if it still equals expect, and returns
        // whether it did.
        return Unsafe.UNSAFE.compareAndSwapLong(this,PRODUCER_INDEX_OFFSET,expect,index);
    }

    public static final long PRODUCER_INDEX_OFFSET = Unsafe.addressOf(QueueProducerBase.class,"producerIndex");

}
