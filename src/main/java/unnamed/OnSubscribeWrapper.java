/*
 * Bridges an Observable2 into a Single: each subscription gets its own WrapperSubscriber, which is
 * set as the subscriber's subscription and only then subscribed to the source.
 */
package unnamed;

public class OnSubscribeWrapper<T> implements Single.OnSubscribe<T> {

    public final Observable2<T> source;

    public OnSubscribeWrapper(Observable2<T> source) {
        this.source = source;
    }


    @Override
    public void call(SingleEmitter<? super T> subscriber) {
        WrapperSubscriber<T> wrapperSubscriber = new WrapperSubscriber<>(this, subscriber);
        subscriber.setSubscription(wrapperSubscriber);
        source.subscribeTo(wrapperSubscriber);
    }

    public static <T> OnSubscribeWrapper<T> of(Observable2<T> source) {
        return new OnSubscribeWrapper<>(source);
    }
}
