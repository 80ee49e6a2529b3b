package unnamed;

import android.support.annotation.NonNull;

import java.io.InputStream;

/**
 * Loader that sends every model through one call factory and accepts all models.
 */
public class StreamLoaderImpl implements Ag<rg, InputStream> {
    public final fEa.a callFactory;

    public StreamLoaderImpl(@NonNull fEa.a client) {
        this.callFactory = client;
    }

    @Override
    public Ag.a<InputStream> a(@NonNull rg model, int width, int height,
                               @NonNull ge options) {
        // Each load gets a new Zd built from the shared call factory and the model.
        return new Ag.a<>(model, new Zd(callFactory, model));
    }

    @Override
    public boolean a(@NonNull rg model) {
        return true;
    }

    /**
     * The default factory for {@link StreamLoaderImpl}s.
     */
    public static class StreamLoaderFactory implements Bg<rg, InputStream> {
        public static volatile fEa.a defaultCallFactory;
        public final fEa.a callFactory;

        /**
         * Constructor for a new StreamLoaderFactory that uses a single
         * internal client for all
         * {@link StreamLoaderImpl}s it creates.
         */
        public StreamLoaderFactory() {
            // All factories built this way share one lazily created default client.
            this(getDefaultCallFactory());
        }

        public static fEa.a getDefaultCallFactory() {
            // Double-checked locking; the field is volatile, so other threads see a fully built
            // factory.
            if (defaultCallFactory == null) {
                synchronized (StreamLoaderFactory.class) {
                    if (defaultCallFactory == null) {
                        defaultCallFactory = new IEa();
                    }
                }
            }
            return defaultCallFactory;
        }

        /**
         * Constructor for a new StreamLoaderFactory that uses
         * the given client for all {@link StreamLoaderImpl}s it creates.
         *
         * @param client The client to use.
         */
        public StreamLoaderFactory(@NonNull fEa.a client) {
            this.callFactory = client;
        }

        @NonNull
        @Override
        public Ag<rg, InputStream> a(Eg multiFactory) {
            return new StreamLoaderImpl(callFactory);
        }

        @Override
        public void a() {
            // Do nothing.
        }
    }
}
