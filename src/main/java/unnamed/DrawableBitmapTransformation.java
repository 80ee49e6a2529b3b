/*
 * Applies a bitmap transformation to a Drawable: transform converts the drawable to a pooled
 * bitmap, runs the wrapped bitmap transformation on it and wraps a changed result back into a
 * drawable resource. Equality, hash code and the disk cache key all come from the wrapped
 * transformation alone, so two instances that differ only in isRequired compare equal and share
 * cache entries.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;

import java.security.MessageDigest;

public class DrawableBitmapTransformation implements Transformation2<Drawable> {
    public final Transformation2<Bitmap> bitmapTransformation;
    /**
     * When true, a drawable that can't become a bitmap is an error; when false it is returned
     * untouched.
     */
    public final boolean isRequired;

    public DrawableBitmapTransformation(Transformation2<Bitmap> bitmapTransformation, boolean isRequired) {
        this.bitmapTransformation = bitmapTransformation;
        this.isRequired = isRequired;
    }

    @Override
    @NonNull
    public ResourceHolder<Drawable> transform(@NonNull Context context, @NonNull ResourceHolder<Drawable> resource, int outWidth, int outHeight) {
        BitmapPool bitmapPool = ImageLoader.get(context).getBitmapPool();
        Drawable drawable = resource.get();

        // A null result means no bitmap could be produced from this drawable.
        ResourceHolder<Bitmap> bitmapResource = DrawableBitmapConverter.convert(bitmapPool, drawable, outWidth, outHeight);
        if (bitmapResource == null) {
            if (isRequired) {
                throw new IllegalArgumentException("Unable to convert " + drawable + " to a Bitmap");
            } else {
                return resource;
            }
        }

        ResourceHolder<Bitmap> transformed = bitmapTransformation.transform(context, bitmapResource, outWidth, outHeight);

        // When the wrapped transformation returned its input unchanged, the converted bitmap is no
        // longer needed, so it is recycled and the original drawable resource is returned instead
        // of a re-wrapped copy.
        if (!transformed.equals(bitmapResource)) {
            return wrapBitmapAsDrawable(context, transformed);
        } else {
            transformed.recycle();
            return resource;
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof DrawableBitmapTransformation) {
            DrawableBitmapTransformation other = (DrawableBitmapTransformation) obj;
            return bitmapTransformation.equals(other.bitmapTransformation);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return bitmapTransformation.hashCode();
    }

    private ResourceHolder<Drawable> wrapBitmapAsDrawable(Context context, ResourceHolder<Bitmap> bitmapResource) {
        return (ResourceHolder) BitmapDrawableResource.obtain(context.getResources(), bitmapResource);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        bitmapTransformation.updateDiskCacheKey(messageDigest);
    }

    public Transformation2<BitmapDrawable> asBitmapDrawableTransformation() {
        // Unchecked cast of this same instance; no new object is made.
        return (Transformation2<BitmapDrawable>) (Transformation2<?>) this;
    }
}
