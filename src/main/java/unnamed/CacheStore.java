package unnamed;

import java.io.Serializable;

/**
 * Key-value store of the app's cached data: small settings as preferences, larger values
 * (strings, serializable objects) in a disk cache.
 */
public interface CacheStore {

    Object getPreference(String key, Object defValue);

    void putPreference(String key, Object value);

    String getString(String key);

    Serializable getObject(String key);

    void put(String key, Object value);
}
