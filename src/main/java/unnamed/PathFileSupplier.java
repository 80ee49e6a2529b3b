/*
 * Supplies the cache directory as a new File built from the fixed path on each call; nothing
 * checks for or creates the directory.
 */
package unnamed;

import java.io.File;

public class PathFileSupplier implements DiskCacheFactory.CacheDirectoryGetter {
    public final String path;

    public PathFileSupplier(String path) {
        this.path = path;
    }

    @Override
    public File getCacheDirectory() {
        return new File(path);
    }
}
