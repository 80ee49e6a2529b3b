/*
 * Returns the value fixed at construction on every call; the stored owner is never read by call.
 */
package unnamed;

public class ConstantCallable implements Func0 {

    public final Observable owner;
    public final Object value;

    public ConstantCallable(Observable owner, Object constValue) {
        this.owner = owner;
        this.value = constValue;
    }

    @Override
    public Object call() {
        return value;
    }
}
