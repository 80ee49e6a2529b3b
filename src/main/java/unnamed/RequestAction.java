/*
 * Deferred request: when call runs, it asks the owner's producer for amount items, so the request
 * happens wherever the action executes.
 */
package unnamed;

/**
 * An action to request data.
 */
public class RequestAction implements GNa {
  public final ObserveOnRequestProducer owner;
  public final long amount;

  public RequestAction(ObserveOnRequestProducer owner, long amount) {
    this.owner = owner;
    this.amount = amount;
  }

  @Override
  public void call() {
    owner.producer.request(amount);
  }
}
