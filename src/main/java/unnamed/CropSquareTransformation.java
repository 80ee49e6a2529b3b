/*
 * Center-crops a bitmap to a square whose side is the larger of the requested width and height.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

public class CropSquareTransformation extends BaseTransformation {
    public int size;

    public CropSquareTransformation() {
        super();
    }

    @Override
    public Bitmap transform(@NonNull Context context, @NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // For example, outWidth 300 and outHeight 200 give size 300, so the result is 300×300,
        // scaled to fill and cropped at the center.
        this.size = Math.max(outWidth, outHeight);
        return TransformationUtils.centerCrop(pool, toTransform, this.size, this.size);
    }

    /**
     * The id reflects the size from the last transform call and reads size=0 before any call.
     */
    @Override
    public String getId() {
        return "CropSquareTransformation(size=" + this.size + ")";
    }
}
