/*
 * Transformation that returns its input resource unchanged, whatever width and height are
 * requested, shared as one untyped singleton.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;

import java.security.MessageDigest;

public final class IdentityTransformation<T> implements Transformation2<T> {

    public final static Transformation2<?> INSTANCE = new IdentityTransformation<>();

    @SuppressWarnings("unchecked")
    @NonNull
    public static <T> IdentityTransformation<T> get() {
        // The unchecked cast holds because transform never inspects the held value's type.
        return (IdentityTransformation<T>) INSTANCE;
    }

    @NonNull
    @Override
    public ResourceHolder<T> transform(@NonNull Context context,
        @NonNull ResourceHolder<T> resource, int outWidth, int outHeight) {
        return resource;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // no op
    }
}
