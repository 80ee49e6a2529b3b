/*
 * Forwards the terminal signal of one inner source to a child, using a caller-supplied flag so
 * that only the first completion or error is let through. Whichever wins cancels every
 * subscription in the composite before notifying the child.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public class GuardedSubscriber implements Observer
{
    public final IterableSourceOnSubscribe parent;
    public final AtomicBoolean done;
    public final CompositeSubscription subscription;
    public final Observer child;

    public GuardedSubscriber(IterableSourceOnSubscribe parent, AtomicBoolean done, CompositeSubscription subscription,
            Observer child)
    {
        this.parent = parent;
        this.done = done;
        this.subscription = subscription;
        this.child = child;
    }

    @Override
    public void a(Subscription s)
    {
        // Each inner subscription is collected in the composite, so one unsubscribe cancels them
        // all.
        subscription.a(s);
    }

    public void onCompleted()
    {
        if (done.compareAndSet(false, true))
        {
            subscription.unsubscribe();
            child.onCompleted();
        }
    }

    public void onError(Throwable e)
    {
        if (done.compareAndSet(false, true))
        {
            subscription.unsubscribe();
            child.onError(e);
        } else
        {
            // Errors that arrive after the flag is set go to the global handler rather than being
            // dropped.
            ErrorHandler.onError(e);
        }
    }
}
