/*
 * Supplies a one-element array holding a new DefaultInitializer on each call.
 */
package unnamed;

/**
 * Provides default initializers.
 */
public final class DefaultInitializerProvider implements InitializerProvider {

    @Override
    public Initializer2[] createInitializers() {
        return new Initializer2[]{new DefaultInitializer()};
    }
}
