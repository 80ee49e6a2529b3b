/*
 * Hands back the same ViewFactory from every create call and ignores the HttpCall passed in.
 */
package unnamed;

public final class ConstantFactory implements ViewFactory.ViewFactoryProvider {

    public final ViewFactory delegate;

    public ConstantFactory(ViewFactory delegate) {

        this.delegate = delegate;
    }

    @Override
    public ViewFactory create(HttpCall httpCall) {
        return delegate;
    }
}
