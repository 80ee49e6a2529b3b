/*
 * Adapts a Single.OnSubscribe to an Observable2.OnSubscribe. Each subscriber is wrapped, and the
 * wrapper is added to it before the source is called with the wrapper.
 */
package unnamed;

public final class FuncOnSubscribe<T> implements Observable2.OnSubscribe<T> {
    public final Single.OnSubscribe<T> source;

    public FuncOnSubscribe(Single.OnSubscribe<T> source) {
        this.source = source;
    }

    @Override
    public void call(Subscriber<? super T> t) {
        SingleLiftOperator.SubscriberWrapper<T> parent = new SingleLiftOperator.SubscriberWrapper<>(t);
        t.add(parent);

        source.call(parent);
    }
}
