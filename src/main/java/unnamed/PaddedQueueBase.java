/*
 * Declares fifteen long fields, 120 bytes in total, and passes capacity straight to the zWa
 * constructor.
 */
package unnamed;

public abstract class PaddedQueueBase<E> extends zWa<E> {
    public long padding0;
    public long padding1;
    public long padding2;
    public long padding3;
    public long padding4;
    public long padding5;
    public long padding6;
    public long padding7;
    public long padding8;
    public long padding9;
    public long padding10;
    public long padding11;
    public long padding12;
    public long padding13;
    public long padding14;

    public PaddedQueueBase(int capacity) {
        super(capacity);
    }
}
