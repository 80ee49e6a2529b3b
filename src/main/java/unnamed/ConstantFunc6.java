package unnamed;

/**
 * Calls an Action6 and returns a fixed value.
 * 
 */
public final class ConstantFunc6<T1, T2, T3, T4, T5, T6, R> implements Func6<T1, T2, T3, T4, T5, T6, R> {
    /** The action that is given parameters but no result is expected. */
    public final Action6<T1, T2, T3, T4, T5, T6> action;
    /** The value to return. */
    public final R value;
    
    public ConstantFunc6(Action6<T1, T2, T3, T4, T5, T6> action, R value) {
        super();
        this.action = action;
        this.value = value;
    }

    @Override
    public R call(T1 t1, T2 t2, T3 t3, T4 t4, T5 t5, T6 t6) {
        // The action runs first on every call. If it throws, the fixed value is not returned.
        action.call(t1, t2, t3, t4, t5, t6);
        return value;
    }
}
