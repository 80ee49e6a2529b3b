/*
 * Only a zero-length argument array is accepted; any other count throws IllegalArgumentException
 * before the function runs.
 */
package unnamed;

/**
 * Adapts a Func0 into a FuncN.
 */
public final class Func0Adapter implements FuncN {
    public final Func0 func;

    public Func0Adapter(Func0 func) {
        this.func = func;
    }

    @Override
    public Object call(Object... args) {
        if (args.length != 0) {
            throw new IllegalArgumentException("Func0 expecting 0 arguments.");
        }
        return func.call();
    }
}
