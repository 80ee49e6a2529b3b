package unnamed;

import rx.exceptions.OnErrorThrowable;

/**
 * Casts the incoming values via the Class instance to the target type.
 * <p>
 * If an incoming value can't be cast, the sequence is terminated with the
 * resulting error.
 *
 * @param <T> the source value type
 * @param <R> the target value type
 */
public class OperatorCast<T, R> implements Observable.Operator<R, T> {

    public final Class<R> type;

    public OperatorCast(Class<R> type) {
        this.type = type;
    }

    @Override
    public Subscriber<? super T> call(Subscriber<? super R> child) {
        CastSubscriber<T, R> parent = new CastSubscriber<T, R>(child, type);
        // Adding parent to child means unsubscribing downstream also stops upstream delivery.
        child.add(parent);
        return parent;
    }

    /** The actual subscriber implementation. */
    static final class CastSubscriber<T, R> extends Subscriber<T> {
        public final Subscriber<? super R> child;
        public final Class<R> type;

        public boolean done;


        public CastSubscriber(Subscriber<? super R> child, Class<R> type) {
            this.child = child;
            this.type = type;
        }

        @Override
        public void onNext(T t) {
            R cast;
            try {
                // Class.cast passes null through, so null values reach the child unchanged.
                cast = type.cast(t);
            } catch (Throwable ex) {
                // Fatal errors are rethrown. Otherwise upstream is cut off first, and the failing
                // value is attached to the error.
                Exceptions.throwIfFatal(ex);
                unsubscribe();
                onError(OnErrorThrowable.addValueAsLastCause(ex, t));
                return;
            }

            child.onNext(cast);
        }

        @Override
        public void onError(Throwable e) {
            // A second error, such as one from upstream after a failed cast, goes to the global
            // hook and not to the child.
            if (done) {
                RxJavaHooks.onError(e);
                return;
            }
            done = true;
            child.onError(e);
        }

        @Override
        public void onCompleted() {
            if (done) {
                return;
            }
            child.onCompleted();
        }

        @Override
        public void setProducer(Producer producer) {
            // Requests pass straight through, since each value in yields at most one value out.
            child.setProducer(producer);
        }
    }
}
