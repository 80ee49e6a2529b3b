/*
 * A bitmap pool that never holds anything: put recycles the bitmap at once and both getters create
 * a new bitmap on each call.
 */
package unnamed;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;

/**
 * 不进行池化的 {@link BitmapPool}：放入的位图直接回收，获取时总是新建位图，最大容量为 0。
 */
public class UnpooledBitmapPool implements BitmapPool {

  @Override
  public long getMaxSize() {
    return 0;
  }

  @Override
  public void trimMemory(int level) {
    // Do nothing.
  }

  @Override
  public void clearMemory() {
    // Do nothing.
  }

  @Override
  public void setSizeMultiplier(float multiplier) {
    // Do nothing.
  }

  @Override
  public void put(Bitmap bitmap) {
    // The caller must not use the bitmap after putting it, since it is recycled here.
    bitmap.recycle();
  }

  @NonNull
  @Override
  public Bitmap getDirty(int width, int height, Bitmap.Config config) {
    return get(width, height, config);
  }

  @NonNull
  @Override
  public Bitmap get(int width, int height, Bitmap.Config config) {
    return Bitmap.createBitmap(width, height, config);
  }
}
