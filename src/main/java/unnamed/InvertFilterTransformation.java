/*
 * Image transformation that applies GPUImage's color-invert filter; getKey returns one fixed
 * string for every instance.
 */
package unnamed;

import jp.co.cyberagent.android.gpuimage.GPUImageColorInvertFilter;

public class InvertFilterTransformation extends GPUImageFilterTransformation {
  public InvertFilterTransformation() {
    super(new GPUImageColorInvertFilter());
  }

  @Override public String getKey() {
    return "InvertFilterTransformation()";
  }
}
