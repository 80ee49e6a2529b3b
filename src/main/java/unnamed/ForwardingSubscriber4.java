/*
 * Single subscriber that relays a success value or an error unchanged to the wrapped downstream
 * subscriber.
 */
package unnamed;

public class ForwardingSubscriber4 extends SingleSubscriber {
    public final SingleSubscriber downstream;
    public final SubscriptionHolder upstream;

    /**
     * The subscription holder is stored alongside the downstream subscriber it was created with.
     */
    public ForwardingSubscriber4(SubscriptionHolder subscriptionHolder, SingleSubscriber singleSubscriber) {
        this.upstream = subscriptionHolder;
        this.downstream = singleSubscriber;
    }

    @Override
    public void onSuccess(Object t) {
        this.downstream.onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        this.downstream.onError(e);
    }
}
