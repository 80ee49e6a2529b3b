/*
 * Turns a varargs call into a five-argument call on the target; fewer than five arguments throws
 * an index exception.
 */
package unnamed;

public final class FuncNAdapter implements FuncN {
    public final FuncNTarget target;
    public FuncNAdapter(FuncNTarget pTarget){
        target = pTarget;
    }
    @Override
    public Object call(Object... args){return target.call(args[0], args[1],args[2],args[3],args[4]);}
}
