package unnamed;

import java.util.concurrent.Callable;

/**
 * Calls a callable and emits its value or exception to the subscriber.
 *
 * @param <T> the value type
 */
public final class CallableOnSubscribe<T> implements Single.OnSubscribe<T> {

    public final Callable<? extends T> callable;

    public CallableOnSubscribe(Callable<? extends T> callable) {
        this.callable = callable;
    }

    @Override
    public void call(SingleEmitter<? super T> te) {
        T value;
        try {
            value = callable.call();
        } catch (Throwable ex) {
            // The exception is both reported and passed to the emitter. onSuccess runs only when
            // call() returned normally.
            Exceptions.reportSilently(ex);
            te.onError(ex);
            return;
        }

        te.onSuccess(value);
    }
}
