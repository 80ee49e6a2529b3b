/*
 * Glide bitmap transformation that clips an image to the shape of a drawable resource. The mask is
 * drawn into a pooled ARGB_8888 bitmap of the source's size. The source is then painted over it
 * with SRC_IN, so only pixels where the mask has coverage survive. The cache key embeds the mask
 * id, so each mask gets its own cache entry.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

public class MaskTransformation extends BaseTransformation {
	public static Paint SRC_IN_PAINT = new Paint();
	public int maskId;

	static {
		SRC_IN_PAINT.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
	}

	public MaskTransformation(int maskId) {
		this.maskId = maskId;
	}

	@Override
	public Bitmap transform(@NonNull Context context, @NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
		// outWidth and outHeight are ignored. The result keeps the source bitmap's own size.
		int width = toTransform.getWidth();
		int height = toTransform.getHeight();
		Bitmap result = pool.a(width, height, Bitmap.Config.ARGB_8888);
		result.setHasAlpha(true);
		Drawable mask = DrawableUtils.getDrawable(context.getApplicationContext(), maskId);
		Canvas canvas = new Canvas(result);
		mask.setBounds(0, 0, width, height);
		mask.draw(canvas);
		canvas.drawBitmap(toTransform, 0, 0, SRC_IN_PAINT);
		return result;
	}

	@Override
	public String getKey() {
		return "MaskTransformation(maskId=" + maskId + ")";
	}
}
