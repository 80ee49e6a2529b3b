/*
 * Function of three arguments returning R, extending FunctionBase.
 */
package unnamed;

public interface TripleFunction<T1, T2, T3, R> extends FunctionBase {
    R call(T1 a, T2 b, T3 c);
}
