/*
 * Subscribes to each given Completable in turn and reports to one observer when the count of
 * unfinished sources reaches zero. It completes if the shared error queue is empty, or else
 * reports the gathered errors together. The extra count is held during the loop, so a source that
 * finishes while the loop runs cannot end the whole merge early.
 */
package unnamed;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicInteger;

public final class CompletableMergeSource implements Completable.OnSubscribe {
    public final Completable[] sources;

    public CompletableMergeSource(Completable[] sources) {
        this.sources = sources;
    }

    @Override
    public void call(Observer t) {
        CompositeSubscription set = new CompositeSubscription();
        // One extra count is held until all sources have been subscribed.
        AtomicInteger wip = new AtomicInteger(1 + this.sources.length);
        Queue<Throwable> queue = new ConcurrentLinkedQueue();
        t.onSubscribe(set);

        for(Completable obs : this.sources) {
            // Once the downstream has unsubscribed, the loop subscribes no further sources and
            // returns without releasing the extra count.
            if (set.isUnsubscribed()) {
                return;
            }

            // A null source is not fatal: it counts as finished, adds an error to the queue, and
            // the loop goes on.
            if (obs == null) {
                queue.offer(new NullPointerException("A completable source is null"));
                wip.decrementAndGet();
            } else {
                obs.subscribe(new MergeInnerSubscriber(this, set, queue, wip, t));
            }
        }

        // Releases the extra count. Reaching zero here means every source already finished during
        // subscription; otherwise some inner subscribers still hold counts.
        if (wip.decrementAndGet() == 0) {
            if (queue.isEmpty()) {
                t.onCompleted();
                return;
            }

            t.onError(MergeOperator.collectErrors(queue));
        }

    }
}
