/*
 * Holds the consumer-side node of a linked queue, with plain reads and writes plus a volatile read
 * through Unsafe. The volatile read uses a field offset computed once in the static initializer.
 */
package unnamed;

import rx.internal.util.atomic.LinkedQueueNode;

@SuppressAnimalSniffer
public abstract class SpscLinkedQueueBase<E> extends PaddedQueue<E> {
    public static final long consumerNodeOffset;

    public LinkedQueueNode<E> consumerNode;

    public final void setConsumerNode(LinkedQueueNode<E> newValue) {
        this.consumerNode = newValue;
    }

    public final LinkedQueueNode<E> getConsumerNode() {
        return consumerNode;
    }

    @SuppressWarnings("unchecked")
    public final LinkedQueueNode<E> getConsumerNodeVolatile() {
        return (LinkedQueueNode<E>) UnsafeAccess.UNSAFE.getObjectVolatile(this, consumerNodeOffset);
    }

    static {
        // The string must match the field name, because the volatile read depends on this offset.
        consumerNodeOffset = UnsafeAccess.addressOf(SpscLinkedQueueBase.class, "consumerNode");
    }
}
