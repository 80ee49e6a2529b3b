/*
 * Subscribes one shared guarded subscriber to every Observable an Iterable yields, in iteration
 * order, until the shared wip flag is set or the parent subscription is cancelled. The observer
 * first receives the CompositeSubscription, so it can cancel between steps. Failures of
 * iterator(), hasNext() or next() and null elements become an onError, and an empty iterable
 * completes at once.
 */
package unnamed;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicBoolean;

public final class IterableSourceOnSubscribe implements Observable.OnSubscribe {
    public final Iterable iterable;

    public IterableSourceOnSubscribe(Iterable iterable) {
        this.iterable = iterable;
    }


    @Override
    public void call(Observer s) {
        CompositeSubscription parent = new CompositeSubscription();
        // The observer gets the parent subscription before the iterable is touched, and its
        // cancellation is checked on every pass of the loop.
        s.onSubscribe(parent);

        Iterator it;
        boolean b;

        try {
            it = iterable.iterator();
        } catch (Throwable ex) {
            s.onError(ex);
            return;
        }
        // A null iterator is reported as an error instead of failing later on hasNext().
        if (it == null) {
            s.onError(new NullPointerException("The iterator returned is null"));
            return;
        }

        // wip is shared with GuardedSubscriber and checked before each step; once it is true the
        // loop stops.
        final AtomicBoolean wip = new AtomicBoolean();
        GuardedSubscriber guarded = new GuardedSubscriber(this, wip, parent, s);

        boolean first = true;

        for (; ; ) {

            if (wip.get() || parent.isUnsubscribed()) {
                return;
            }

            try {
                b = it.hasNext();
            } catch (Throwable ex) {
                // Only the call that flips wip from false to true cancels the parent and sends
                // onError; if wip was already true the error goes to ErrorHandler instead of the
                // observer.
                if (wip.compareAndSet(false, true)) {
                    parent.unsubscribe();
                    s.onError(ex);
                } else {
                    ErrorHandler.onError(ex);
                }
                return;
            }

            // Exhaustion on the first pass means the iterable was empty, so onCompleted is sent
            // here; a list of three sources instead ends here with no signal from this loop.
            if (!b) {
                if (first) {
                    b = true;
                    first = false;
                } else {
                    b = false;
                }

                if (b) {
                    s.onCompleted();
                }
                return;
            }

            first = false;

            // Rechecked after each iterator call so no further element is pulled or subscribed
            // once the sequence is stopped.
            if (wip.get() || parent.isUnsubscribed()) {
                return;
            }

            Observable o;

            try {
                // The cast sits inside the try, so a non-Observable element is handled like any
                // other next() failure.
                o = (Observable) it.next();
            } catch (Throwable ex) {
                if (wip.compareAndSet(false, true)) {
                    parent.unsubscribe();
                    s.onError(ex);
                } else {
                    ErrorHandler.onError(ex);
                }
                return;
            }

            if (o == null) {
                NullPointerException ex = new NullPointerException("One of the sources is null");
                if (wip.compareAndSet(false, true)) {
                    parent.unsubscribe();
                    s.onError(ex);
                } else {
                    ErrorHandler.onError(ex);
                }
                return;
            }

            if (wip.get() || parent.isUnsubscribed()) {
                return;
            }

            // unsafeSubscribe attaches the same guarded subscriber to each source.
            o.unsafeSubscribe(guarded);

        }
    }

}
