/*
 * Producer that forwards every downstream request to the inner producer of a buffered subscriber.
 */
package unnamed;

public class ProducerBridge implements Producer {

    public final BufferedSubscriber parent;

    public final BufferedSubscriber.InnerProducer child;

    public ProducerBridge(BufferedSubscriber parent, BufferedSubscriber.InnerProducer child) {
        this.parent = parent;
        this.child = child;
    }

    @Override
    public void request(long n) {
        // The request count n is passed through as is, with no capping or checking.
        child.produce(n);
    }
}
