/*
 * Maps file Uris under the android_asset path to asset loads: handles accepts a Uri whose scheme
 * is file and whose first path segment is android_asset, and buildLoadData cuts off the prefix and
 * asks a DataFetcherFactory for a fetcher on the rest of the path. Each nested factory plays both
 * roles, building a loader that points back at itself and creating stream or file-descriptor
 * fetchers, so one AssetManager is shared by every loader it builds.
 */
package unnamed;

import android.content.res.AssetManager;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.support.annotation.NonNull;

import java.io.InputStream;

/**
 * Loads data from AssetManager file Uris.
 *
 * @param <Data> the type of data that can be decoded from the {@link AssetManager}.
 */
public class AssetUriLoader<Data> implements ModelLoader<Uri, Data> {
    public static final String ASSET_URI_PREFIX = "file:///android_asset/";
    public static final int ASSET_PATH_OFFSET = ASSET_URI_PREFIX.length();
    public static final String ANDROID_ASSET_SEGMENT = "android_asset";

    public final DataFetcherFactory<Data> fetcherFactory;
    public final AssetManager assetManager;

    public AssetUriLoader(AssetManager assetManager, DataFetcherFactory<Data> fetcherFactory) {
        this.assetManager = assetManager;
        this.fetcherFactory = fetcherFactory;
    }

    @Override
    public LoadData<Data> buildLoadData(@NonNull Uri model, int width, int height,
                                             @NonNull RequestOptions options) {
        // The whole Uri, wrapped, is the first LoadData argument, while the fetcher gets only the
        // path after the prefix, because AssetManager paths are relative to the asset root.
        return new LoadData<>(new UriWrapper(model),
                fetcherFactory.createFetcher(assetManager, model.toString().substring(ASSET_PATH_OFFSET)));
    }

    @Override
    public boolean handles(@NonNull Uri model) {
        // The empty check runs first so that get(0) cannot fail on a Uri with no path segments.
        return "file".equals(model.getScheme())
                && !model.getPathSegments().isEmpty() && ANDROID_ASSET_SEGMENT.equals(model.getPathSegments().get(0));
    }

    /**
     * Factory for loading {@link InputStream}s from Uris pointing to {@link AssetManager} assets.
     */
    public static class AssetStreamFactory implements ModelLoaderFactory<Uri, InputStream>,
            DataFetcherFactory<InputStream> {
        public final AssetManager assetManager;

        public AssetStreamFactory(AssetManager assetManager) {
            this.assetManager = assetManager;
        }

        @Override
        @NonNull
        public ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory multiFactory) {
            // Passing this as the fetcher factory makes every loader built here create
            // AssetStreamFetchers.
            return new AssetUriLoader<>(assetManager, this);
        }

        @Override
        public DataFetcher<InputStream> createFetcher(AssetManager assetManager, String path) {
            return new AssetStreamFetcher(assetManager, path);
        }

        @Override
        public void teardown() {
            // Do nothing.
        }


    }

    /**
     * Factory for loading {@link ParcelFileDescriptor}s from Uris pointing to {@link AssetManager} assets.
     */
    public static class AssetFileDescriptorFactory implements ModelLoaderFactory<Uri, ParcelFileDescriptor>,
            DataFetcherFactory<ParcelFileDescriptor> {
        public final AssetManager assetManager;

        public AssetFileDescriptorFactory(AssetManager assetManager) {
            this.assetManager = assetManager;
        }

        @NonNull
        @Override
        public ModelLoader<Uri, ParcelFileDescriptor> build(MultiModelLoaderFactory multiFactory) {
            // Loaders built here create AssetFdFetchers through createFetcher below.
            return new AssetUriLoader<>(assetManager, this);
        }

        @Override
        public DataFetcher<ParcelFileDescriptor> createFetcher(AssetManager assetManager, String path) {
            return new AssetFdFetcher(assetManager, path);
        }

        @Override
        public void teardown() {
            // Do nothing.
        }


    }

    /**
     * Creates a fetcher for an asset path relative to the asset root.
     */
    public interface DataFetcherFactory<Data> {

        DataFetcher<Data> createFetcher(AssetManager assetManager, String path);
    }
}
