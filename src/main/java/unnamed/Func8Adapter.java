/*
 * Lets an eight-argument function be called through the variable-arity interface, passing the
 * arguments by position in array order.
 */
package unnamed;

public final class Func8Adapter implements FuncN<Object> {
    public final Func8<?, ?, ?, ?, ?, ?, ?, ?, ?> func;

    public Func8Adapter(Func8<?, ?, ?, ?, ?, ?, ?, ?, ?> f) {
        this.func = f;
    }

    @Override
    public Object call(Object... args) {
        // Any other count, zero included, throws before the function runs.
        if (args.length != 8) {
            throw new IllegalArgumentException("Func8 expecting 8 arguments.");
        }
        return ((Func8)func).a(args[0], args[1], args[2], args[3], args[4], args[5], args[6], args[7]);
    }

}
