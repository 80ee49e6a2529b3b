/*
 * Each call returns a new ConstantCallable that wraps the stored int value.
 */
package unnamed;

public final class ValueCallable implements Callable2 {

    public final int value;

    public ValueCallable(int theValue) {
        value = theValue;
    }

    @Override
    public Producer call() {
        return new ConstantCallable(value);
    }
}
