/*
 * A cache strategy that answers false to all four questions, so nothing is stored as data or
 * resource and no cached data or resource is decoded.
 */
package unnamed;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.EncodeStrategy;

public class NeverCacheStrategy extends CacheStrategy {
    
	@Override
    public boolean isResourceCacheable(boolean isFromCache, DataSource dataSource, EncodeStrategy encodeStrategy) {
        return false;
    }

    @Override
    public boolean decodeCachedResource() {
        return false;
    }

    @Override
    public boolean decodeCachedData() {
        return false;
    }

    @Override
    public boolean isDataCacheable(DataSource dataSource) {
        return false;
    }
	
}
