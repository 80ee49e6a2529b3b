/*
 * Implements CacheStore by sending preferences to SPUtils, and keyed strings or serializable
 * objects to a DiskCache in the data_cache directory. Every disk operation first calls openCache.
 * That call builds the cache on first use, or rebuilds it after close, so close can be called at
 * any time and later calls reopen it. If opening fails, reads return defaults and writes are
 * logged and dropped.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.telrotro.andbase.utils.SPUtils;

import java.io.IOException;
import java.io.Serializable;

public class CacheStoreImpl implements CacheStore {

    public static final String CACHE_DIR_NAME = "data_cache";
    /**
     * 1024 * 1024 * 12 = 12,582,912 bytes, which is 12 MiB.
     */
    public static final int MAX_CACHE_SIZE = 1024 * 1024 * 12;// 指定缓存的最大值 byte
    public DiskCache diskCache;
    public Context context;

    public CacheStoreImpl(Context context) {
        this.context = context;
    }

    private boolean openCache() {
        try {
            // The cache is rebuilt when it was never created or has been closed, so callers never
            // reopen it themselves.
            if (null == diskCache || diskCache.isClosed()) {
                diskCache = new DiskCache(context, CACHE_DIR_NAME);
                diskCache.setMaxSize(MAX_CACHE_SIZE);
            }
            return true;

        } catch (IOException e) {
            e.printStackTrace();
            // A false result makes each caller use its fallback instead of touching diskCache.
            return false;

        }
    }

    public void close() {
        try {
            if (null != diskCache)
                diskCache.close();

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void clear() {
        try {
            if (openCache()) {
                diskCache.clear();
            }
        } catch (IOException e) {
        }
    }

    public boolean contains(String key) {
        if (openCache())
            return diskCache.contains(key);
        return false;
    }

    @Override
    public Object getPreference(String key, Object defValue) {
        return SPUtils.get(context, key, defValue);
    }

    @Override
    public String getString(String key) {
        if (openCache())
            return diskCache.getString(key);
        // Returns an empty string, not null, when the cache cannot be opened.
        return "";
    }

    @Override
    public Serializable getObject(String key) {
        if (openCache())
            return (Serializable) diskCache.getObject(key);
        return null;
    }

    @Override
    public void putPreference(String key, Object value) {
        SPUtils.put(context, key, value);
    }

    @Override
    public void put(String key, Object value) {
        if (openCache()) {
            // String is checked before Serializable because String is also Serializable. A value
            // that is neither is skipped without any log.
            if (value instanceof String) {
                diskCache.put(key, value.toString());

            } else if (value instanceof Serializable) {
                Serializable seriValue = (Serializable) value;
                diskCache.put(key, seriValue);
            }
        } else {
            Log.e("DiskCache",
                    "save diskcache is fail because cache is closed");
        }
    }
}
