/*
 * Adapts a four-argument Func4 to the varargs FuncN form by passing the first four array elements.
 */
package unnamed;

public final class VarargsFunctionAdapter implements FuncN {
    public final Func4 function;

    public VarargsFunctionAdapter(Func4 function) {
        this.function = function;
    }

    @Override
    public Object call(Object... args) {
        return function.call(args[0], args[1],args[2],args[3]);
    }
}
