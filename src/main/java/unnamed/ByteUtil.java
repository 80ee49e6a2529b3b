/*
 * Stateless static helpers for raw byte work: range validation, byte-wise comparison and
 * byte-order swaps, plus a generic way to throw checked exceptions without declaring them, which
 * rethrowUnchecked reaches through throwUnchecked.
 */
package unnamed;

import java.nio.charset.Charset;

/**
 * Byte相关的工具类
 *
 */
public final class ByteUtil {

    /**
     * 查看是否发生 字节 溢出，若发生则抛出异常
     */
    public static void checkOffsetAndCount(long arrayLength,
                                           long offset,
                                           long count) {
        // Or-ing offset and count is negative if either one is, and the subtraction form cannot
        // overflow the way offset + count could; e.g. length 10, offset 8, count 3 fails because
        // 10 - 8 < 3.
        if ((offset | count) < 0 || offset > arrayLength || arrayLength
                - offset < count) {
            throw new ArrayIndexOutOfBoundsException(
                    String.format("size=%s offset=%s byteCount=%s", arrayLength,
                                  offset, count));
        }
    }

    /**
     * 不声明受检异常地把异常抛出到上一层
     */
    public static <T extends Throwable> void throwUnchecked(Throwable throwable) throws T {
        // The cast to T is erased at run time, so the original Throwable is thrown unchanged while
        // the caller needs no throws clause.
        throw (T) throwable;
    }

    public static void rethrowUnchecked(Throwable throwable) {
        ByteUtil.<RuntimeException>throwUnchecked(throwable);
    }


    /**
     * 判断字节数组是否相等，即每一个字节是否相等
     */
    public static boolean rangeEquals(byte[] a,
                                      int aOffset,
                                      byte[] b,
                                      int bOffset,
                                      int byteCount) {
        // Compares byteCount pairs starting at each offset; a byteCount of zero returns true.
        for (int i = 0; i < byteCount; ++i) {
            if (a[i + aOffset] != b[i + bOffset])
                return false;
        }
        return true;
    }

    public static final Charset UTF_8 = Charset.forName("UTF-8");

    // 整数的字节反转
    public static int reverseBytes(int i) {
        // Each byte moves to its mirror slot, e.g. 0x11223344 becomes 0x44332211; the unsigned
        // shift keeps the top byte's sign bit from spreading.
        return (i & 0xff) << 24 | (i & 0xff00) << 8 | (i & 0xff0000) >>> 8 | (i
                & 0xff000000) >>> 24;
    }

    // 长整形的字节反转
    public static long reverseBytes(long v) {
        return (v & 0xffL) << 56
    | (v & 0xff00L) << 40
    | (v & 0xff0000L) << 24
    | (v & 0xff000000L) << 8
                | (v & 0xff00000000L) >>> 8
                | (v & 0xff0000000000L) >>> 24
                | (v & 0xff000000000000L) >>> 40
                | (v & 0xff00000000000000L) >>> 56;
    }

    // 短整形的字节反转
    public static short reverseBytes(short v) {
        return (short) (((v & 0xff) << 8)
                | ((v & 0xff00) >>> 8));
    }
}
