/*
 * Wraps an already decoded Bitmap as a resource without any scaling: the requested width, height
 * and options are ignored, and handles accepts every input.
 */
package unnamed;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;

public final class BitmapResourceDecoder implements ResourceDecoder<Bitmap, Bitmap> {
  @Override
  public ResourceHolder<Bitmap> decode(
      @NonNull Bitmap source, int width, int height, @NonNull RequestOptions RequestOptions) {
    return new BitmapResource(source);
  }

  @Override
  public boolean handles(@NonNull Bitmap source, @NonNull RequestOptions RequestOptions) {
    return true;
  }

  /**
   * Holds the bitmap it was given and reports its size through BoundedQueues.sizeOf; recycle does
   * nothing, so the bitmap is not freed through this holder.
   */
  private static final class BitmapResource implements ResourceHolder<Bitmap> {
    public final Bitmap bitmap;

    public BitmapResource(@NonNull Bitmap bitmap) {
      this.bitmap = bitmap;
    }

    @NonNull
    @Override
    public Class<Bitmap> getResourceClass() {
      return Bitmap.class;
    }

    @NonNull
    @Override
    public Bitmap get() {
      return bitmap;
    }

    @Override
    public int getSize() {
      return BoundedQueues.sizeOf(bitmap);
    }

    @Override
    public void recycle() {
      // Do nothing.
    }
  }
}
