/*
 * Relays a source's signals to one child subscriber and hands the child the upstream producer, so
 * the child's requests go straight upstream.
 */
package unnamed;

import rx.internal.operators.OnSubscribePublishMulticast;

public class MulticastSubscriber extends Subscriber {
    public final MulticastParent parent;
    public final Subscriber child;
    public final OnSubscribePublishMulticast multicast;

    public MulticastSubscriber(MulticastParent multicastParent, Subscriber t1, OnSubscribePublishMulticast tOnSubscribePublishMulticast) {
        this.parent = multicastParent;
        this.child = t1;
        this.multicast = tOnSubscribePublishMulticast;
    }

    @Override
    public void setProducer(Producer p) {
        child.setProducer(p);
    }

    @Override
    public void onCompleted() {
        // Unsubscribes from the multicast before forwarding completion to the child, the same
        // order onError uses.
        multicast.unsubscribe();
        child.onCompleted();
    }

    @Override
    public void onError(Throwable e) {
        multicast.unsubscribe();
        child.onError(e);
    }

    @Override
    public void onNext(Object t) {
        child.onNext(t);
    }
}
