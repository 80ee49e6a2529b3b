package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.util.ArrayMap;

import com.bumptech.glide.util.CachedHashCodeArrayMap;

import java.security.MessageDigest;

/**
 * A set of mappings from {@link Option} to values.
 */
public final class RequestOptions implements Key {
    public final ArrayMap<Option<?>, Object> values = new CachedHashCodeArrayMap<>();

    /**
     * Applies the options in the given {@link RequestOptions} object on top of the options in this
     * {@link RequestOptions} object.
     *
     * @param other The options to apply.
     */
    public void applyOptions(@NonNull RequestOptions other) {
        // Values in other replace values for the same keys here. Keys that only this object has
        // are kept.
        values.putAll(other.values);
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof RequestOptions) {
            RequestOptions other = (RequestOptions) o;
            return values.equals(other.values);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }

    @Override
    public String toString() {
        return "Options{" + "values=" + values + '}';
    }

    /**
     * Adds the Option with the given key and value
     *
     * @param option The option to store the given object.
     * @param value  An object to be stored.
     * @param <T>    The type of {@code value}.
     * @return This object.
     */
    @NonNull
    public <T> RequestOptions set(@NonNull Option<T> option, @NonNull T value) {
        values.put(option, value);
        return this;
    }

    /**
     * Returns the value stored at the given key, or the default value for the given key if no
     * value has been stored for it.
     *
     * @param option The key.
     * @param <T>    The type of the object to be stored.
     * @return The value stored in the options or the default value for the given key if no value
     * has been stored in the options.
     */
    @Nullable
    public <T> T get(@NonNull Option<T> option) {
        // A default value is returned but never stored, so it never affects equals, hashCode or
        // the disk cache key.
        return values.containsKey(option) ? (T) values.get(option) : option.getDefaultValue();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Only options that were set feed the digest. Options left at their defaults add nothing.
        for (int i = 0; i < values.size(); i++) {
            updateDigest(values.keyAt(i), values.valueAt(i), messageDigest);
        }
    }

    /**
     * This cast holds because set() only ever stores a T under an Option<T>.
     */
    @SuppressWarnings("unchecked")
    public static <T> void updateDigest(
            @NonNull Option<T> key, @NonNull Object value, @NonNull MessageDigest md) {
        key.update((T) value, md);
    }
}
