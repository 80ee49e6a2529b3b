/*
 * Bridges a callback-style source into a Single: each subscriber gets a fresh emitter, registered
 * with the subscriber so that unsubscribing reaches it, and the source is called with that
 * emitter. The emitter's atomic flag makes success, error and unsubscribe mutually exclusive:
 * whichever sets the flag first wins and also unsubscribes the attached resource.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

import rx.internal.subscriptions.CancellableSubscription;
import rx.internal.subscriptions.SequentialSubscription;

public final class SingleCreate<T> implements Single.OnSubscribe<T> {
    public final Action1<SingleEmitter2<T>> source;

    public SingleCreate(Action1<SingleEmitter2<T>> source) {
        this.source = source;
    }

    @Override
    public void call(SingleSubscriber<? super T> t) {
        SingleEmitter<T> emitter = new SingleEmitter<T>(t);
        t.add(emitter);

        // An exception thrown by the source is reported and turned into an error on the emitter,
        // which goes to the error handler if a result was already emitted.
        try {
            source.call(emitter);
        } catch (Throwable ex) {
            Exceptions.report(ex);
            emitter.onError(ex);
        }
    }

    static final class SingleEmitter<T> extends AtomicBoolean implements SingleEmitter2<T>, Subscription {
        public static final long serialVersionUID = 8082834163465882809L;
        public final SingleSubscriber<? super T> actual;
        public final SequentialSubscription resource;

        public SingleEmitter(SingleSubscriber<? super T> actual) {
            this.actual = actual;
            this.resource = new SequentialSubscription();
        }

        @Override
        public void onSuccess(T value) {
            // Only the first terminal call delivers; a later success value is ignored without
            // notice.
            if (compareAndSet(false, true)) {
                try {
                    actual.onSuccess(value);
                } finally {
                    // The finally block releases the resource even when the subscriber's callback
                    // throws.
                    resource.unsubscribe();
                }
            }
        }

        @Override
        public void onError(Throwable error) {
            if (error == null) {
                // A null error is replaced so the subscriber always receives a non-null Throwable.
                error = new NullPointerException();
            }
            if (compareAndSet(false, true)) {
                try {
                    actual.onError(error);
                } finally {
                    resource.unsubscribe();
                }
            } else {
                // After termination or unsubscription the error cannot reach the subscriber, so it
                // goes to the global handler instead of being lost.
                ErrorHandler.handle(error);
            }
        }

        @Override
        public void setCancellable(final Cancellable c) {
            setSubscription(new CancellableSubscription(c));
        }

        @Override
        public void setSubscription(Subscription s) {
            resource.update(s);
        }

        @Override
        public boolean isUnsubscribed() {
            // The same flag serves as the unsubscribed state, so this also reads true after a
            // success or an error.
            return get();
        }

        @Override
        public void unsubscribe() {
            if (compareAndSet(false, true)) {
                resource.unsubscribe();
            }
        }
    }
}
