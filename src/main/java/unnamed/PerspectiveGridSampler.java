/*
 * Reads a perspective-distorted grid out of an image into a dimensionX by dimensionY BitMatrix,
 * one bit per cell. The corner overload builds a PerspectiveTransform and delegates. The transform
 * overload maps each cell centre into the image row by row, lets checkAndNudgePoints adjust the
 * points, and sets a bit wherever the image pixel is set.
 */
package unnamed;

import com.google.zxing.NotFoundException;

public final class PerspectiveGridSampler extends GridSampler {
  @Override
  public BitMatrix sampleGrid(BitMatrix image, int dimensionX, int dimensionY,
                              float p1ToX, float p1ToY,
                              float p2ToX, float p2ToY,
                              float p3ToX, float p3ToY,
                              float p4ToX, float p4ToY,
                              float p1FromX, float p1FromY,
                              float p2FromX, float p2FromY,
                              float p3FromX, float p3FromY,
                              float p4FromX, float p4FromY) throws NotFoundException {

      // Maps the first quadrilateral onto the second, so points in the p*To frame land in the
      // p*From frame.
      PerspectiveTransform transform = PerspectiveTransform.quadrilateralToQuadrilateral(p1ToX, p1ToY, p2ToX, p2ToY, p3ToX, p3ToY, p4ToX, p4ToY,
        p1FromX, p1FromY, p2FromX, p2FromY, p3FromX, p3FromY, p4FromX, p4FromY);
    return sampleGrid(image, dimensionX, dimensionY, transform);
  }

  @Override
  public BitMatrix sampleGrid(BitMatrix image,
                              int dimensionX,
                              int dimensionY,
                              PerspectiveTransform transform) throws NotFoundException {

    // A zero or negative size cannot form a grid, so it is reported as NotFoundException before
    // anything is allocated.
    if (dimensionX <= 0 || dimensionY <= 0) {
      throw NotFoundException.getNotFoundInstance();
    }
    BitMatrix bits = new BitMatrix(dimensionX, dimensionY);

    // Holds one row as interleaved x,y pairs, reused for every row and overwritten in place by
    // transformPoints.
    float[] points = new float[2 * dimensionX];
    for (int y = 0; y < dimensionY; y++) {//Y是逻辑坐标，影射到二维码上是从上往下，一行一行的位置
      int max = points.length;
      float iValue = (float) y + 0.5f;//相当于中点
      for (int x = 0; x < max; x += 2) {
        // Example: x=4 is pair 2, so it samples the cell centre 2.5 on row y+0.5.
        points[x] = (float) (x / 2) + 0.5f;//图像左方的0列像素中点为x轴的原点，依次往右走，记为x轴的正向
        points[x + 1] = iValue;
      }
      transform.transformPoints(points);//将这一行的采样点映射到图像坐标
      checkAndNudgePoints(image, points);
      try {
        for (int x = 0; x < max; x += 2) {
          // Casting truncates each mapped float to the pixel that contains it.
          if (image.get((int) points[x], (int) points[x + 1])) {
            // Black(-ish) pixel
            bits.set(x / 2, y);
          }
        }
      } catch (ArrayIndexOutOfBoundsException aioobe) {
        // A misidentified transform may map some points out of bounds; treat it as not found.
        throw NotFoundException.getNotFoundInstance();
      }
    }
    return bits;
  }

}
