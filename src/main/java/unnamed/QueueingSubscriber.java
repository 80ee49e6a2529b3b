/*
 * Subscriber that wraps each event in a NotificationLite value and offers it to the given queue. A
 * consumer can then take next, error and completion items in arrival order from a single place.
 */
package unnamed;

import java.util.concurrent.BlockingQueue;

/** A simple unbounded BlockingQueue subscriber with no backpressure. */
public class QueueingSubscriber extends Subscriber {
    public final BlockingObservable producer;
    public final BlockingQueue queue;
    public QueueingSubscriber(BlockingObservable producer, BlockingQueue queue) {
        super();
        this.producer = producer;
        this.queue = queue;
    }

    @Override
    public void onCompleted() {
        queue.offer(NotificationLite.completed());
    }

    @Override
    public void onError(Throwable e) {
        queue.offer(NotificationLite.error(e));
    }

    @Override
    public void onNext(Object t) {
        // Wrapping the value keeps a next item distinct from the error and completion markers in
        // the same queue.
        queue.offer(NotificationLite.next(t));
    }

}
