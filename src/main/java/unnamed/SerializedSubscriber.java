/*
 * Subscriber that routes every onNext, onError and onCompleted through a SerializedNotifier
 * wrapping the actual subscriber.
 */
package unnamed;

public class SerializedSubscriber<T> extends Subscriber<T> {
    public final Notification2<T> serializer;

    public SerializedSubscriber(Subscriber<? super T> subscriber) {
        // The single-argument form passes true as the second constructor argument.
        this(subscriber, true);
    }

    public SerializedSubscriber(Subscriber<? super T> subscriber, boolean onStart) {
        super(subscriber, onStart);
        this.serializer = new SerializedNotifier<>(subscriber);
    }

    @Override
    public void onCompleted() {
        this.serializer.onCompleted();
    }

    @Override
    public void onError(Throwable e) {
        this.serializer.onError(e);
    }

    @Override
    public void onNext(T t) {
        this.serializer.onNext(t);
    }
}
