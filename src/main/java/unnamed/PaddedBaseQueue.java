package unnamed;

/**
 * The 15 longs add 120 bytes between BaseQueue's fields and those of subclasses.
 */
public abstract class PaddedBaseQueue<E> extends BaseQueue<E> {
    // Unused fields that only pad the object layout
    public long pad1,pad2,pad3,pad4,pad5;
    public long pad6,pad7,pad8,pad9,pad10;
    public long pad11,pad12,pad13,pad14,pad15;

    public PaddedBaseQueue(int capacity) {
        super(capacity);
    }
}
