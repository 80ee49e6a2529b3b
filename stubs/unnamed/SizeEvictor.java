// Stand-in for ExoPlayer 2's LeastRecentlyUsedCacheEvictor (unnamed.SizeEvictor): the cache's size limit;
// unnamed.CacheStorage deletes the least recently used files above it.
package unnamed;

public class SizeEvictor {
    public final long maxBytes;

    public SizeEvictor(long maxBytes) {
        this.maxBytes = maxBytes;
    }
}
