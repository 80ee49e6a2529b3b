/*
 * An operator that maps each upstream value through mapper. call wraps the downstream subscriber
 * in a MapSubscriber2 and returns it as the subscriber for upstream. identity() hands out one
 * shared instance built on Functions.identity(), created the first time the Holder class is
 * loaded.
 */
package unnamed;

public final class OperatorMap<T, U> implements Observable2.Operator<U, T> {

    public final Func1<? super T, ? extends U> mapper;

    public OperatorMap(Func1<? super T, ? extends U> mapper) {
        this.mapper = mapper;
    }

    static final class Holder {
        public static final OperatorMap<?, ?> INSTANCE = new OperatorMap<Object, Object>(Functions.identity());
    }

    @SuppressWarnings("unchecked")
    public static <T> OperatorMap<T, T> identity() {
        return (OperatorMap<T, T>)Holder.INSTANCE;
    }

    @Override
    public Subscriber<? super T> call(Subscriber<? super U> o) {
        MapSubscriber2<T, U> parent = new MapSubscriber2<T, U>(this, o, o);

        return parent;
    }
}
