/*
 * Runnable that reports true to the wrapped Loader.Callback when run.
 */
package unnamed;

public final class NullCallRunnable implements Runnable {
    public final Loader.Callback loader;

    public NullCallRunnable(Loader.Callback loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        loader.onResult(true);
    }
}
