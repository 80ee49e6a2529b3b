/*
 * Adapts a fixed-argument function to the varargs FuncN interface.
 */
package unnamed;

public final class Func4Wrapper implements FuncN {

    public final Func5 func;

    public Func4Wrapper(Func5 func) {
        this.func = func;
    }

    @Override
    public Object call(Object... args) {
        // Any array whose length is not exactly 4 is rejected before the function runs.
        if (args.length != 4) {
            throw new IllegalArgumentException("Func4 expecting 4 arguments.");
        }
        return func.call(args[0], args[1], args[2], args[3]);
    }
}
