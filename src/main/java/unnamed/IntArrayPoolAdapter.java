/*
 * Describes int[] arrays to an array pool: their length, how to allocate one, a log tag and the
 * size of each element.
 */
package unnamed;

public final class IntArrayPoolAdapter implements ArrayPoolAdapter<int[]> {
  public static final String TAG = "IntegerArrayPool";

  @Override
  public int getArrayLength(int[] data) {
    return data.length;
  }

  @Override
  public int[] newArray(int size) {
    return new int[size];
  }

  @Override
  public int getElementSizeInBytes() {
    // 32 bits over 8 bits gives 4 bytes per int.
    return Integer.SIZE / Byte.SIZE;
  }

  @Override
  public String getTag() {
    return TAG;
  }
}
