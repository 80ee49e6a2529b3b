/*
 * Subscribes to each Observable produced by an Iterable and merges their terminal signals into one
 * Observer. The loop and every MergeInnerObserver share a CompositeSubscription for cancellation,
 * an AtomicInteger of active work and an AtomicBoolean that lets only the first terminal event
 * through.
 */
package unnamed;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public final class CompletableMergeIterable implements Observable.OnSubscribe {

    public final Iterable<? extends Observable> sources;

    public CompletableMergeIterable(Iterable<? extends Observable> sources) {
        this.sources = sources;
    }

    @Override
    public void call(final Observer s) {
        final CompositeSubscription set = new CompositeSubscription();

        // Starts at 1 for the loop itself, so the count cannot reach 0 until iteration ends; two
        // sources raise it to 3.
        final AtomicInteger wip = new AtomicInteger(1);
        // Whichever path flips this first reports to the Observer; later errors go to ErrorHandler
        // instead.
        final AtomicBoolean once = new AtomicBoolean();

        s.onSubscribe(set);

        Iterator<? extends Observable> it;

        try {
            it = sources.iterator();
        } catch (Throwable e) {
            s.onError(e);
            return;
        }

        if (it == null) {
            s.onError(new NullPointerException("The source iterator returned is null"));
            return;
        }

        for (;;) {
            // Checked between every iterator call so a cancel stops the loop promptly.
            if (set.isUnsubscribed()) {
                return;
            }

            boolean b;

            try {
                b = it.hasNext();
            } catch (Throwable e) {
                set.unsubscribe();
                if (once.compareAndSet(false, true)) {
                    s.onError(e);
                } else {
                    ErrorHandler.onError(e);
                }
                return;
            }

            if (!b) {
                // Removes the loop's own count; completion fires here only if every started source
                // has already finished.
                if (wip.decrementAndGet() == 0) {
                    if (once.compareAndSet(false, true)) {
                        s.onCompleted();
                    }
                }
                break;
            }

            if (set.isUnsubscribed()) {
                return;
            }

            Observable c;

            try {
                c = it.next();
            } catch (Throwable e) {
                set.unsubscribe();
                if (once.compareAndSet(false, true)) {
                    s.onError(e);
                } else {
                    ErrorHandler.onError(e);
                }
                return;
            }

            if (set.isUnsubscribed()) {
                return;
            }

            if (c == null) {
                set.unsubscribe();
                NullPointerException e = new NullPointerException("A completable source is null");
                if (once.compareAndSet(false, true)) {
                    s.onError(e);
                } else {
                    ErrorHandler.onError(e);
                }
                return;
            }

            // Incremented before subscribing so a source that finishes synchronously cannot drop
            // the count to 0 early.
            wip.getAndIncrement();

            c.subscribe(new MergeInnerObserver(this, set, once, s, wip));
        }
    }
}
