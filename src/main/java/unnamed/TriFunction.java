/*
 * Function of two arguments that returns R and extends Function.
 */
package unnamed;

public interface TriFunction<T1, T2, R> extends Function {
    R apply(T1 first, T2 second);
}
