/*
 * Wraps an action as a function: each call passes its arguments to the action, ignores whatever
 * the action does, and returns the value fixed at construction.
 */
package unnamed;

/*
 * 提供吧固定的参数返回
 */
public final class ConstantReturnFunction implements oOa {

    public final RNa action;

    public final Object value;

    public ConstantReturnFunction(RNa action, Object value) {
        this.action = action;
        this.value = value;
    }

    @Override
    public Object call(Object... args) {

        this.action.call(args);
        return this.value;
    }
}
