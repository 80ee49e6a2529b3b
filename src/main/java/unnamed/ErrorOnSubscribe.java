/*
 * Source that signals the same stored error, with no values, to every subscriber at the moment it
 * subscribes.
 */
package unnamed;

public final class ErrorOnSubscribe<T> implements Observable2.OnSubscribe<T> {

    public final Throwable error;

    public ErrorOnSubscribe(Throwable error) {
        this.error = error;
    }

    @Override
    public void call(Subscriber<? super T> subscriber) {
        subscriber.onError(error);
    }
}
