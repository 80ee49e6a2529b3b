/*
 * Holds a linked queue's producer node, with plain get and set plus a volatile read through a
 * field offset resolved once at class load.
 */
package unnamed;

import rx.internal.util.atomic.LinkedQueueNode;

@QVa
public abstract class LinkedQueueProducer<E> extends aWa<E> {
    public static final long PRODUCER_NODE_OFFSET;
    static {
        // The offset is looked up by the field name "producerNode", so renaming that field breaks
        // the lookup.
        PRODUCER_NODE_OFFSET = LWa.a(LinkedQueueProducer.class, "producerNode");
    }
    public LinkedQueueNode<E> producerNode;

    public final void setProducerNode(LinkedQueueNode<E> newValue) {
        this.producerNode = newValue;
    }

    // 通过字段偏移以volatile语义读取producerNode
    public final LinkedQueueNode<E> getProducerNodeVolatile() {
        return (LinkedQueueNode<E>)LWa.a.getObjectVolatile(this, PRODUCER_NODE_OFFSET);
    }

    public final LinkedQueueNode<E> getProducerNode() {
        return producerNode;
    }
}
