/*
 * An AbstractPublisher subclass that only stores the Owner passed at construction.
 */
package unnamed;

public class OwnerBoundSubscriber extends AbstractPublisher {
    public final Owner owner;


    public OwnerBoundSubscriber(Owner owner) {
        this.owner = owner;
    }
}
