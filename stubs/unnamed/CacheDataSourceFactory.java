// Stand-in for ExoPlayer 2's CacheDataSourceFactory (unnamed.CacheDataSourceFactory): the cache and the
// upstream factory that CacheUtil hands to unnamed.Dr.c; the stand-in player streams the address directly.
package unnamed;

public class CacheDataSourceFactory {
    public final CacheStorage cache;

    public CacheDataSourceFactory(CacheStorage cache, SourceFactory upstream) {
        this.cache = cache;
    }
}
