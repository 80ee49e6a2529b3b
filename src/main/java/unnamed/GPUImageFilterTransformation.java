/*
 * Bitmap transformation that runs the held GPUImage filter over the input bitmap and returns the
 * bitmap GPUImage produces; getFilter hands the filter back cast to the caller's type.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

/** Applies a GPUImage filter to a bitmap. */
public class GPUImageFilterTransformation extends noa {
  public GPUImageFilter filter;

  public GPUImageFilterTransformation(GPUImageFilter filter){ this.filter = filter; }

  @Override public Bitmap a(@NonNull Context context, @NonNull qf pool,
      @NonNull Bitmap toTransform, int outWidth, int outHeight) {

    // A new GPUImage is built on every call, so no image or filter state carries over between
    // calls.
    GPUImage mGPUImage = new GPUImage(context);
    mGPUImage.setImage(toTransform);
    mGPUImage.setFilter(filter);

    return mGPUImage.getBitmapWithFilterApplied();
  }

  /**
   * The cast is unchecked: asking for the wrong type fails with ClassCastException where the
   * caller uses the result.
   */
  @SuppressWarnings("unchecked") public <T> T getFilter(){
    return (T) filter;
  }

  @Override public String a() {
    return getClass().getSimpleName();
  }
}
