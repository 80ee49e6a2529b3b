/*
 * Counts down a shared counter on each completion or error, queuing errors instead of forwarding
 * them. The call that brings the counter to zero ends the child: with completion if no errors were
 * queued, else with one error built by MergeOperator.collectErrors.
 */
package unnamed;

import java.util.Queue;
import java.util.concurrent.atomic.AtomicInteger;

public class DelayErrorMergeSubscriber implements MMa {

    public final MergeCoordinator parent;

    public final RYa producer;

    public final Queue errors;

    public final AtomicInteger remaining;

    public final MMa child;

    public DelayErrorMergeSubscriber(MergeCoordinator parent, RYa producer, Queue errors, AtomicInteger remaining, MMa child) {
        this.parent = parent;
        this.producer = producer;
        this.errors = errors;
        this.remaining = remaining;
        this.child = child;
    }

    @Override
    public void a(tNa subscription) {
        this.producer.a(subscription);
    }

    @Override
    public void onCompleted() {
        emitIfDone();
    }

    @Override
    public void onError(Throwable e) {
        // Queue the error before counting down, or the last call could find the queue empty and
        // complete.
        errors.offer(e);
        emitIfDone();
    }

    public void emitIfDone() {
        // Only the decrement that reaches exactly zero emits; with remaining at 3, the third call
        // ends the child.
        if (remaining.decrementAndGet() == 0) {
            if (errors.isEmpty()) {
                child.onCompleted();
            } else {
                child.onError(MergeOperator.collectErrors(errors));
            }
        }
    }
}
