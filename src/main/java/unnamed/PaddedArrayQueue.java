/*
 * Keeps per-slot sequence numbers for a circular queue in a padded long array, accessed through
 * Unsafe. The constructor sizes the array from the superclass mask and seeds each slot with its
 * own index. sequenceOffset maps an index to a byte offset, storeSequence writes with ordered
 * semantics, and loadSequence reads with volatile semantics.
 */
package unnamed;

@ApiMarker
public abstract class PaddedArrayQueue<E> extends CircularArrayQueue<E> {
    public static final int SHIFT;

    static {
        int scale = Unsafe.UNSAFE.arrayIndexScale(long[].class);
        // Elements must be 8 bytes, so SHIFT scales an index by 2^3 plus the sparse shift; any
        // other size fails class loading.
        if (8 == scale) {
            SHIFT = 3 + CircularArrayQueue.SPARSE_SHIFT;
        } else {
            throw new IllegalStateException("Unexpected long[] element size");
        }
    }


    /**
     * Skips 32 longs (32 << 3 = 256 bytes) of leading padding.
     */
    public static final long BASE_OFFSET = (long) Unsafe.UNSAFE.arrayBaseOffset(long[].class) + (32 << (SHIFT - CircularArrayQueue.SPARSE_SHIFT));
    public final long[] buffer;

    public PaddedArrayQueue(int capacity) {
        super(capacity);
        long bufferLength = (long) ((int) (mask + 1));
        // Adds 64 longs: 32 in front and 32 after the slots. For example, with mask 7 and a sparse
        // shift of 0, the array holds 8 + 64 = 72 longs.
        this.buffer = new long[(int) ((bufferLength << CircularArrayQueue.SPARSE_SHIFT) + 64)];
        long i = 0;
        while (i < bufferLength) {
            storeSequence(this.buffer, sequenceOffset(i), i);
            i = 1 + i;
        }
    }

    public final void storeSequence(long[] buffer, long offset, long e) {
        Unsafe.UNSAFE.putOrderedLong(buffer, offset, e);
    }

    public final long sequenceOffset(long index) {
        // The mask wraps the index; with mask 7 and a sparse shift of 0, index 9 maps to
        // BASE_OFFSET + 8.
        return BASE_OFFSET + ((index & mask) << SHIFT);
    }

    public final long loadSequence(long[] buffer, long offset) {
        return Unsafe.UNSAFE.getLongVolatile(buffer, offset);
    }

}
