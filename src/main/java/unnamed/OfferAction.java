/*
 * Action that, when run, puts QueueOwner.END_MARKER into the given blocking queue.
 */
package unnamed;

import java.util.concurrent.BlockingQueue;

public class OfferAction implements Action0 {
    public final QueueOwner owner;

    public final BlockingQueue queue;

    public OfferAction(QueueOwner subscriber, BlockingQueue queue) {
        this.owner = subscriber;
        this.queue = queue;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void call() {
        // offer does not block, and its boolean result is ignored here.
        queue.offer(QueueOwner.END_MARKER);
    }
}
