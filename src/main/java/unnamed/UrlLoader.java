/*
 * A model loader for java.net.URL. It wraps each URL in a UrlCacheKey and delegates to the
 * UrlCacheKey-to-InputStream loader that the nested factory obtains from the
 * MultiModelLoaderFactory.
 */
package unnamed;

import android.support.annotation.NonNull;

import java.io.InputStream;
import java.net.URL;

public class UrlLoader implements ModelLoader<URL, InputStream> {

    public final ModelLoader<UrlCacheKey, InputStream> streamLoader;

    public UrlLoader(ModelLoader<UrlCacheKey, InputStream> streamLoader) {
        this.streamLoader = streamLoader;
    }

    @Override
    public LoadData<InputStream> buildLoadData(@NonNull URL url, int width, int height,
                                               @NonNull RequestOptions options) {
        // Width, height and options pass to the delegate unchanged, and its LoadData is returned
        // as is.
        return streamLoader.buildLoadData(new UrlCacheKey(url), width, height, options);
    }

    @Override
    public boolean handles(@NonNull URL url) {
        // Claims every URL and leaves any limits to the delegate.
        return true;
    }

    public static class UrlLoaderFactory implements ModelLoaderFactory<URL, InputStream> {
        @Override
        @NonNull public ModelLoader<URL, InputStream> build(MultiModelLoaderFactory multiFactory) {
            return new UrlLoader(multiFactory.build(UrlCacheKey.class, InputStream.class));
        }

        @Override
        public void a() {
            // Do nothing.
        }
    }
}
