/*
 * Forwards downstream requests to the wrapped producer directly when the calling thread is
 * parent's t or when requestOn is false. Otherwise it schedules a RequestAction with the same
 * count on the parent's worker.
 */
package unnamed;

public class ObserveOnRequestProducer implements Producer {

    public final OperatorSubscribeOn.SubscribeOnSubscriber parent;
    public final Producer producer;

    public ObserveOnRequestProducer(OperatorSubscribeOn.SubscribeOnSubscriber parent, Producer producer) {
        this.parent = parent;
        this.producer = producer;
    }

    @Override
    public void request(final long n) {
        if (parent.t == Thread.currentThread() || !parent.requestOn) {
            producer.request(n);
        } else {
            parent.worker.schedule(new RequestAction(this, n));
        }
    }
}
