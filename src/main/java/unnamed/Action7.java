package unnamed;

/**
 * An action with seven arguments.
 */
public interface Action7<T1, T2, T3, T4, T5, T6, T7> extends Action {
    /**
     * Arguments arrive in type-parameter order: t1 of type T1 through t7 of type T7.
     */
    void call(T1 t1, T2 t2, T3 t3, T4 t4, T5 t5, T6 t6, T7 t7);
}
