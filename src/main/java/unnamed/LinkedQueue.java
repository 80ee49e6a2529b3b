/*
 * Base for a linked queue whose ends are node pointers held in two AtomicReferences: consumer for
 * the node read from, producer for the last node linked. Subclasses move the pointers with the
 * lazy setters and xchgProducer. They read them with the lv and plain getters, which here are the
 * same get calls. The queue is empty exactly when both refer to the same node, and iteration is
 * not supported.
 */
package unnamed;

import java.util.AbstractQueue;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

import rx.internal.util.atomic.LinkedQueueNode;

public abstract class LinkedQueue<E> extends AbstractQueue<E> {


    public final AtomicReference<LinkedQueueNode<E>> producer = new AtomicReference<LinkedQueueNode<E>>();

    public final AtomicReference<LinkedQueueNode<E>> consumer = new AtomicReference<LinkedQueueNode<E>>();

    public final LinkedQueueNode<E> consumerNode() {
        return consumer.get();
    }

    public final LinkedQueueNode<E> producerNode() {
        return producer.get();
    }

    public final void spProducer(LinkedQueueNode<E> value) {
        producer.lazySet(value);
    }

    public final LinkedQueueNode<E> xchgProducer(LinkedQueueNode<E> node) {
        return producer.getAndSet(node);
    }

    /**
     * 尾部元素
     */
    public final LinkedQueueNode<E> lvProducer() {
        return producer.get();
    }


    @Override
    public final boolean isEmpty() {
        return lvConsumer() == lvProducer();
    }

    @Override
    public final Iterator<E> iterator() {
        // weakly consistent queue
        throw new UnsupportedOperationException();
    }

    @Override
    public final int size() {
        // must take a snapshot
        int currentConsumerIndex = 0;
        LinkedQueueNode<E> chaserNode = lvConsumer();
        final LinkedQueueNode<E> producerNode = lvProducer();

        // size walks from the consumer node to a snapshot of the producer node. It spins on each
        // null next link until the producer side has published it, and stops counting at
        // Integer.MAX_VALUE.
        while (chaserNode != producerNode && currentConsumerIndex < Integer.MAX_VALUE) // don't go infinite
        {
            LinkedQueueNode<E> v;

            do {
                v = chaserNode.lvNext();
            } while (v == null);

            chaserNode = v;

            currentConsumerIndex++;
        }
        return currentConsumerIndex;
    }

    /**
     * 变化指针
     */
    public final void spConsumer(LinkedQueueNode<E> node) {
        consumer.lazySet(node);
    }

    /**
     * 获取消费指针
     */
    public final LinkedQueueNode<E> lvConsumer() {
        return consumer.get();
    }
}
