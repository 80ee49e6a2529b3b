package unnamed;

/**
 * A bounded multi-producer multi-consumer queue that tracks each slot with a sequence number.
 */
@ApiMarker
public class BoundedFifoQueue<E> extends ConsumerIndexedQueue<E> {
    /**
     * Unused padding fields; they only space this object's index fields apart on cache lines.
     */
    public long pad1, pad2, pad3, pad4, pad5, pad6, pad7;
    public long pad8, pad9, pad10, pad11, pad12, pad13, pad14, pad15;

    public BoundedFifoQueue(final int capacity) {
        // Capacities below 2 are raised to 2.
        super(Math.max(2, capacity));
    }

    @Override
    public boolean isEmpty() {
        return getConsumerIndex() == getProducerIndex();
    }

    @Override
    public boolean offer(final E e) {
        // Null is refused because peek and poll read a null slot as empty.
        if (null == e) {
            throw new NullPointerException("Null is not a valid element");
        }
        final long capacity = mask + 1;
        // local load of field to avoid repeated loads after volatile reads
        final long[] buffer = sequenceBuffer;
        long cachedConsumerIndex = Long.MAX_VALUE;
        long currentProducerIndex;
        long seqOffset;
        for (;;) {
            currentProducerIndex = getProducerIndex();
            seqOffset = calcSequenceOffset(currentProducerIndex);
            final long seq = loadSequence(buffer, seqOffset);
            // consumer has not moved this seq forward, it's as last producer left
            final long delta = seq - currentProducerIndex;
            // A slot is free for this lap when its sequence equals the index; smaller means a
            // consumer has not yet emptied it.
            if (delta == 0) {
                final long index = currentProducerIndex + 1;
                if (casProducerIndex(currentProducerIndex, index)) {
                    break;
                }
                // another producer has moved the sequence
            }
            else if (delta < 0
                    && currentProducerIndex - capacity <= cachedConsumerIndex
                    && currentProducerIndex - capacity <= (cachedConsumerIndex = getConsumerIndex())) {
                // Full when the consumer is a whole capacity behind: capacity 4, producer 9,
                // consumer 5. The consumer index is reread only when needed.
                return false;
            }

        }
        // The element is written before the sequence, so a consumer seeing index+1 reads a filled
        // slot.
        storeElement(calcElementOffset(currentProducerIndex), e);
        // the sequence marks the slot as filled for consumers
        storeSequence(buffer, seqOffset, currentProducerIndex + 1);
        return true;
    }

    @Override
    public E peek() {
        E e;
        long consumerIndex;
        do {
            consumerIndex = getConsumerIndex();
            e = loadElement(calcElementOffset(consumerIndex));
            // consumer index has moved by the time we peeked, so peek value may be garbage
            if (null == e && consumerIndex != getProducerIndex()) {
                continue;
            }
            break;
        } while (true);
        return e;
    }

    @Override
    public E poll() {
        // local load of field to avoid repeated loads after volatile reads
        final long[] buffer = sequenceBuffer;
        long cachedProducerIndex = -1;
        for (;;) {
            final long currConsumerIndex = getConsumerIndex();
            final long seqOffset = calcSequenceOffset(currConsumerIndex);
            final long seq = loadSequence(buffer, seqOffset);
            // A sequence of index+1 means the slot was filled this lap.
            final long delta = seq - (currConsumerIndex + 1);

            if (delta == 0) {
                if (casConsumerIndex(currConsumerIndex, currConsumerIndex + 1)) {
                    final long elementOffset = calcElementOffset(currConsumerIndex);
                    // load the element before wiping out the sequence
                    final E e = loadElement(elementOffset);
                    storeElement(elementOffset, null);
                    // Frees the slot for the producer one lap on: capacity 4, consumer 5 sets
                    // sequence 9.
                    storeSequence(buffer, seqOffset, currConsumerIndex + mask + 1);

                    return e;
                }
            }
            else if (delta < 0 && currConsumerIndex >= cachedProducerIndex) {
                // The producer index is reread only once the consumer has caught up with the
                // cached value; equal means empty.
                cachedProducerIndex = getProducerIndex();
                if (currConsumerIndex == cachedProducerIndex) {
                    return null;
                }
            }
        }
    }

    @Override
    public int size() {
        // re-read the consumer index until it is stable around the producer index read
        long after = getConsumerIndex();
        for (;;) {
            final long before = after;
            final long currentProducerIndex = getProducerIndex();
            after = getConsumerIndex();
            if (before == after) {
                // The difference fits an int because capacity is an int.
                return (int) (currentProducerIndex - after);
            }
        }
    }
}
