// Stand-in for ExoPlayer 2's SimpleCache (unnamed.CacheStorage): a folder of cached media files, one per
// address, kept under the evictor's size limit by deleting the least recently used files.
package unnamed;

import android.net.Uri;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;

public class CacheStorage {
    public final File dir;
    private final SizeEvictor evictor;

    public CacheStorage(File dir, SizeEvictor evictor) {
        this.dir = dir;
        this.evictor = evictor;
    }

    public File fileFor(Uri uri) {
        return new File(dir, Integer.toHexString(uri.toString().hashCode()));
    }

    public synchronized void evict() {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        long total = 0;
        for (File f : files) {
            total += f.length();
        }
        Arrays.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(a.lastModified(), b.lastModified());
            }
        });
        for (int i = 0; i < files.length && total > evictor.maxBytes; i++) {
            total -= files[i].length();
            files[i].delete();
        }
    }
}
