/*
 * a() builds a new one-element array holding a fresh Bp on each call.
 */
package unnamed;

public final class PluginProvider implements Wo {
    @Override
    public To[] a() {
        return new To[]{new Bp()};
    }
}
