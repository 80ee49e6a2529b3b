/*
 * Base Glide fetcher for local URIs. Subclasses open a resource from the content resolver and
 * close it again. loadData opens the resource synchronously and keeps it in data, so that cleanup
 * can close it later.
 */
package unnamed;

import android.content.ContentResolver;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.util.Log;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;

import java.io.FileNotFoundException;
import java.io.IOException;

public abstract class LocalUriFetcher<T> implements DataFetcher<T> {
    public static final String TAG = "LocalUriFetcher";
    public final ContentResolver contentResolver;
    public T data;
    public final Uri uri;

    public abstract void closeResource(T obj) throws IOException;

    @Override
    public void cancel() {
    }

    public abstract T openResource(Uri uri, ContentResolver contentResolver) throws FileNotFoundException;

    public LocalUriFetcher(ContentResolver contentResolver, Uri uri) {
        this.contentResolver = contentResolver;
        this.uri = uri;
    }

    /**
     * Only FileNotFoundException is turned into onLoadFailed; other exceptions from openResource
     * propagate to the caller.
     */
    @Override
    public final void loadData(@NonNull Priority priority, @NonNull DataCallback<? super T> dataCallback) {
        try {
            this.data = openResource(this.uri, this.contentResolver);
            dataCallback.onDataReady(this.data);
        } catch (FileNotFoundException e) {
            // Level 3 is Log.DEBUG, so the failure is logged only when debug logging is enabled
            // for the tag.
            if (Log.isLoggable(TAG, 3)) {
                Log.d(TAG, "Failed to open Uri", e);
            }
            dataCallback.onLoadFailed(e);
        }
    }

    /**
     * Skips closing when nothing was opened, and ignores IOException from the close so that
     * cleanup never throws.
     */
    @Override
    public void cleanup() {
        if (this.data != null) {
            try {
                closeResource(this.data);
            } catch (IOException ignored) {
            }
        }
    }

    @Override
    @NonNull
    public DataSource getDataSource() {
        return DataSource.LOCAL;
    }
}
