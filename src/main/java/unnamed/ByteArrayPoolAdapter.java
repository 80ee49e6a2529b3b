/*
 * Describes byte arrays to an array pool: how to allocate them, how to measure them and how to
 * label them.
 */
package unnamed;

public final class ByteArrayPoolAdapter implements ArrayAdapterInterface<byte[]> {
    public static final String TAG = "ByteArrayPool";

    public ByteArrayPoolAdapter() {
        super();
    }

    @Override
    public int getElementSizeInBytes() {
        // One byte per element, so an array's size in bytes equals its length, e.g. 4096 for new
        // byte[4096].
        return 1;
    }

    @Override
    public String getTag() {
        return "ByteArrayPool";
    }

    @Override
    public int getArrayLength(byte[] array) {
        return array.length;
    }

    @Override
    public byte[] newArray(int length) {
        return new byte[length];
    }
}
