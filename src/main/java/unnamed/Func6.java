package unnamed;

/**
 * A function of six arguments; the counterpart of the other FuncN-style interfaces.
 */
public interface Func6<T1, T2, T3, T4, T5, T6, R> extends Function {

    /**
     * Call the specific function with the 6 arguments, eventually
     * returning a value of type {@code R}.
     * @param t1 the first argument
     * @param t2 the second argument
     * @param t3 the third argument
     * @param t4 the fourth argument
     * @param t5 the fifth argument
     * @param t6 the sixth argument
     * @return the value returned by the function
     */
    R call(T1 t1, T2 t2, T3 t3, T4 t4, T5 t5, T6 t6);
}
