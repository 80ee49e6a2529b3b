/*
 * Identifies a cached item by name, timestamp and version; equals, hashCode and the disk-cache
 * digest all use exactly these three values.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public class CacheKey implements Key {
    @NonNull
    public final String name;
    public final long timestamp;
    public final int version;

    public CacheKey(@Nullable String name, long timestamp, int version) {
        // A null name becomes the empty string, so digesting, hashing and comparing never touch a
        // null.
        this.name = name == null ? "" : name;
        this.timestamp = timestamp;
        this.version = version;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest digest) {
        // The 12 bytes hold the 8-byte long timestamp followed by the 4-byte int version; the name
        // bytes follow, encoded in Key.CHARSET.
        digest.update(ByteBuffer.allocate(12).putLong(this.timestamp).putInt(this.version).array());
        digest.update(this.name.getBytes(Key.CHARSET));
    }

    @Override
    public boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(other != null && CacheKey.class == other.getClass()) {
            CacheKey key = (CacheKey) other;
            return this.timestamp == key.timestamp
                    && this.version == key.version
                    && this.name.equals(key.name);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The timestamp is folded into an int by XOR-ing its high and low halves, then combined
        // with the name hash and version by the usual multiply-by-31 steps.
        return (this.name.hashCode() * 31 + ((int)(this.timestamp ^ this.timestamp >>> 32))) * 31 + this.version;
    }
}
