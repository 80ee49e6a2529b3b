/*
 * Forwards every request amount n unchanged to the take-last subscriber's requestMore, so
 * downstream demand reaches that subscriber.
 */
package unnamed;

public class ProducerRequestAdapter implements PMa {

    public final TakeLastOperator               parent;
    public final TakeLastOperator.TakeLastSubscriber producer;

    public ProducerRequestAdapter(TakeLastOperator parent, TakeLastOperator.TakeLastSubscriber producer) {
        this.parent = parent;
        this.producer = producer;
    }

    @Override
    public void request(long n) {
        producer.requestMore(n);
    }
}
