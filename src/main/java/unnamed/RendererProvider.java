/*
 * Each createInitializers call returns a one-element array holding a new AudioRenderer.
 */
package unnamed;

public final class RendererProvider implements InitializerProvider {
  @Override
  public Initializer2[] createInitializers() {
    return new Initializer2[] {
        new AudioRenderer()
    };
  }
}
