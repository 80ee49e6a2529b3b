/*
 * Adds nothing to BoundedQueue but padding; the capacity goes straight through.
 */
package unnamed;

/**
 * 该类为Queue填充一些字段，用来避免伪共享
 */
public abstract class PaddedQueue<E> extends BoundedQueue<E> {

    /**
     * Fifteen longs, 120 bytes, that are never read or written.
     */
    public long p1, p2, p17, p18, p19, p20, p21, p22, p23, p24, p25, p26, p27, p28, p29;

    public PaddedQueue(int capacity) {
        super(capacity);
    }

}
