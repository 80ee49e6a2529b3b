/*
 * Glide model loader that turns a content URI into a File by reading the "_data" column of that
 * URI from the content resolver. The factory creates a loader bound to its context. The loader
 * builds a fetcher per request, and the fetcher runs the query synchronously inside loadData. No
 * cursor or other resource outlives loadData, so cancel, cleanup and teardown have nothing to do.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;

import java.io.File;
import java.io.FileNotFoundException;

public final class ContentUriFileLoader implements ModelLoader<Uri, File> {
    public final Context context;

    public static final class ContentUriFileLoaderFactory implements ModelLoaderFactory<Uri, File> {
        public final Context context;

        @Override
        public void teardown() {
        }

        public ContentUriFileLoaderFactory(Context context) {
            this.context = context;
        }

        @Override
        @NonNull
        public ModelLoader<Uri, File> build(MultiModelLoaderFactory multiModelLoaderFactory) {
            return new ContentUriFileLoader(this.context);
        }
    }

    /**
     * Queries only the "_data" projection, and uses only the first row of the result.
     */
    private static class ContentUriFileFetcher implements DataFetcher<File> {
        public static final String[] PROJECTION = new String[]{"_data"};
        public final Context context;
        public final Uri uri;

        @Override
        public void cancel() {
        }

        @Override
        public void cleanup() {
        }

        public ContentUriFileFetcher(Context context, Uri uri) {
            this.context = context;
            this.uri = uri;
        }

        @Override
        @NonNull
        public Class<File> getDataClass() {
            return File.class;
        }

        @Override
        @NonNull
        public DataSource getDataSource() {
            return DataSource.LOCAL;
        }

        @Override
        public void loadData(@NonNull Priority priority, @NonNull DataCallback<? super File> dataCallback) {
            // The resolver may return null; that case falls through to the failure path below with
            // no path.
            Cursor query = this.context.getContentResolver().query(this.uri, PROJECTION, null, null, null);
            String str = null;
            if (query != null) {
                try {
                    // With no rows the path stays null. getColumnIndexOrThrow throws
                    // IllegalArgumentException if the provider lacks the column.
                    if (query.moveToFirst()) {
                        str = query.getString(query.getColumnIndexOrThrow(PROJECTION[0]));
                    }
                } finally {
                    // The cursor is closed even when reading the column throws.
                    query.close();
                }
            }
            // Both a null and an empty path fail with FileNotFoundException; the file itself is
            // not checked for existence.
            if (TextUtils.isEmpty(str)) {
                dataCallback.onLoadFailed(new FileNotFoundException("Failed to find file path for: " + this.uri));
            } else {
                dataCallback.onDataReady(new File(str));
            }
        }
    }

    /**
     * Accepts only URIs that UriUtil.isContentUri recognises; other schemes are left to other
     * loaders.
     */
    @Override
    public boolean handles(@NonNull Uri uri) {
        return UriUtil.isContentUri(uri);
    }

    public ContentUriFileLoader(Context context) {
        this.context = context;
    }

    /**
     * Width, height and options are ignored because a file path does not depend on them; the cache
     * key wraps the URI alone.
     */
    @Override
    public LoadData<File> buildLoadData(@NonNull Uri uri, int i, int i2, @NonNull RequestOptions requestOptions) {
        return new LoadData<>(new UriWrapper(uri), new ContentUriFileFetcher(this.context, uri));
    }
}
