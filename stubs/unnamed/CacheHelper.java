// Stand-in for ExoPlayer 2's CacheUtil (unnamed.CacheHelper): cache(...) reads the spec's byte range over HTTP
// into the cache folder and then keeps the folder under its size limit. ProgressListener is CachingCounters.
package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class CacheHelper {
    private CacheHelper() {
    }

    public static class ProgressListener {
        public volatile long newlyCachedBytes;
    }

    public static void cache(DataSpec spec, CacheStorage cache, SourceFactory dataSource, ProgressListener counters)
            throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(spec.uri.toString()).openConnection();
        connection.setRequestProperty("User-Agent", dataSource.userAgent);
        connection.setRequestProperty("Range", "bytes=" + spec.position + "-"
                + (spec.length < 0 ? "" : String.valueOf(spec.position + spec.length - 1)));
        if (!cache.dir.exists() && !cache.dir.mkdirs()) {
            throw new IOException("cannot create " + cache.dir);
        }
        File file = cache.fileFor(spec.uri);
        try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
                if (counters != null) {
                    counters.newlyCachedBytes += n;
                }
            }
        } finally {
            connection.disconnect();
        }
        cache.evict();
    }
}
