package unnamed;

// Ignores its input and always returns the value it was created with.
public class ConstantFunc implements Func {
    public final ValueSource owner;
    public final Object value;

    public ConstantFunc(ValueSource owner, Object value) {
        this.owner = owner;
        this.value = value;
    }

    @Override
    public Object call(Object input) {
        // Returns the same object on every call, whatever the input, null included.
        return value;
    }
}
