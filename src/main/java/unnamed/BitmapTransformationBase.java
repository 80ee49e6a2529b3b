/*
 * Template for Bitmap transformations. The final transform checks the requested size, resolves the
 * original-size marker and lets the subclass produce a bitmap through transformBitmap. It wraps
 * the result for the caller only when it differs from the input.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;

/**
 * A base class for Bitmap transformations that passes the shared bitmap pool to {@link #transformBitmap}.
 */
public abstract class BitmapTransformationBase implements Transformation2<Bitmap> {
    @NonNull
    @Override
    public final ResourceHolder<Bitmap> transform(@NonNull Context context, @NonNull ResourceHolder<Bitmap>
            resource, int outWidth, int outHeight) {
        if (!BoundedQueues.isValidSize(outWidth, outHeight)) {
            throw new IllegalArgumentException("Cannot apply transformation on width: " + outWidth + " or height: "
                    + outHeight + " less than or equal to zero and not Target.SIZE_ORIGINAL");
        }
        qf bitmapPool = ImageEngine.get(context).getBitmapPool();
        Bitmap toTransform = resource.get();
        // Integer.MIN_VALUE asks for the source's own size on that axis: for a 640x480 bitmap with
        // outWidth MIN_VALUE and outHeight 200, transformBitmap receives 640 and 200.
        int targetWidth = outWidth == Integer.MIN_VALUE ? toTransform.getWidth() : outWidth;
        int targetHeight = outHeight == Integer.MIN_VALUE ? toTransform.getHeight() : outHeight;
        Bitmap transformed = transformBitmap(bitmapPool, toTransform, targetWidth, targetHeight);

        final ResourceHolder<Bitmap> result;
        // Getting the input bitmap back means nothing changed, so the original holder is returned
        // instead of a second holder around the same bitmap.
        if (toTransform.equals(transformed)) {
            result = resource;
        } else {
            result = BitmapHolders.obtain(transformed, bitmapPool);
        }

        return result;
    }

    public abstract Bitmap transformBitmap(@NonNull qf pool, @NonNull Bitmap toTransform, int outWidth,
                                              int outHeight);
}
