package unnamed;

public final class DeferOnSubscribe<T> implements Observable2.OnSubscribe<T> {
    public final Callable2<? extends Observable2<? extends T>> factory;

    /**
     * @param callable2 the function that should return an Observable
     *                  instance when the resulting Observable is SUBSCRIBED to.
     */
    public DeferOnSubscribe(Callable2<? extends Observable2<? extends T>> callable2) {
        this.factory = callable2;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void call(Subscriber<? super T> s) {
        Observable2<? extends T> o;

        try {
            // The factory is called once per subscription, at subscribe time.
            o = factory.call();
        } catch (Throwable t) {
            // If the factory throws, the error goes to Exceptions.a with the subscriber and
            // nothing is subscribed.
            Exceptions.a(t, s);
            return;
        }

        o.unsafeSubscribe(SafeSubscriber.a(s));
    }


}
