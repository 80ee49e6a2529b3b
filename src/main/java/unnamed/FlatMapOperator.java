/*
 * Operator that wraps each downstream subscriber in a bRa built from this selector, a zXa around
 * the child and a fresh UYa.
 */
package unnamed;

/**
 * 用函数为每个值选择Observable的操作符。 
 *
 * @param <T> the source value type
 * @param <U> 选择函数返回的Observable的值类型
 */
public final class FlatMapOperator<T, U> implements Observable.Operator<T, T> {
    public final Func1<? super T, ? extends Observable<U>> function;
    public FlatMapOperator(Func1<? super T, ? extends Observable<U>> function) {
        this.function = function;
    }
    @Override
    public Subscriber<? super T> call(Subscriber<? super T> t) {
        zXa s = new zXa<T>(t);
        UYa ssub = new UYa();
        // Adding ssub to the child means unsubscribing the child also unsubscribes ssub.
        t.add(ssub);

        return new bRa(this, t, s, ssub);
    }
}
