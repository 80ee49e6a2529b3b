/*
 * Inserts an orientation header into a stream: readers get the first PREFIX_LENGTH bytes of the
 * wrapped stream, then the EXIF_PREFIX bytes, then one orientation byte, then the rest of the
 * wrapped stream. Both read methods pick the source by comparing bytesRead, the count of bytes
 * handed out so far, with PREFIX_LENGTH and HEADER_END.
 */
package unnamed;

import android.support.annotation.NonNull;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 在流的开头插入 Exif 方向信息的输入流。
 */
public final class ExifOrientationStream extends FilterInputStream {
    public static final byte[] EXIF_PREFIX = new byte[]{};

    public static final int PREFIX_LENGTH = 2;
    public static final int EXIF_PREFIX_LENGTH = EXIF_PREFIX.length;
    /**
     * Output position of the orientation byte; every position after it is read from the wrapped
     * stream again.
     */
    public static final int HEADER_END = PREFIX_LENGTH + EXIF_PREFIX_LENGTH;

    public final byte orientation;
    // 已读取的字节数
    public int bytesRead;

    /**
     * @param in          用于读取数据的 InputStream。
     * @param orientation 方向值，取值范围为 -1 到 8。
     */
    public ExifOrientationStream(InputStream in, int orientation) {
        super(in);

        // Accepts -1 through 8; anything else, such as 9, is rejected before the value is narrowed
        // to a byte.
        if (orientation < -1 || orientation > 8) {
            throw new IllegalArgumentException("Cannot add invalid orientation: " + orientation);
        }
        this.orientation = (byte) orientation;
    }

    @Override
    public void mark(int readlimit) {
        // Refused because bytesRead could not follow a rewind of the wrapped stream.
        throw new UnsupportedOperationException();
    }

    @Override
    public int read() throws IOException {
        int result;
        if (bytesRead < PREFIX_LENGTH || bytesRead > HEADER_END) {
            result = super.read();
        } else if (bytesRead == HEADER_END) {
            result = orientation;
        } else {
            // bytesRead >= 2 && bytesRead < HEADER_END
            result = EXIF_PREFIX[bytesRead - PREFIX_LENGTH] & 0xFF;
        }

        // End of stream (-1) is not counted, so the position only advances on real bytes.
        if (result != -1) {
            ++bytesRead;
        }
        return result;
    }

    @Override
    public void reset() throws IOException {
        throw new UnsupportedOperationException();
    }

    @Override
    public long skip(long n) throws IOException {
        long skipped = super.skip(n);
        if (skipped > 0) {
            bytesRead += (int) skipped;
        }
        return skipped;
    }

    @Override
    public boolean markSupported() {
        return false;
    }

    @Override
    public int read(@NonNull byte[] buffer, int byteOffset, int byteCount) throws IOException {
        int read;
        if (bytesRead > HEADER_END) {
            read = super.read(buffer, byteOffset, byteCount);
        } else if (bytesRead == HEADER_END) {
            // Hands out only the orientation byte and returns 1, whatever byteCount is.
            buffer[byteOffset] = orientation;
            read = 1;
        } else if (bytesRead < PREFIX_LENGTH) {
            // Requests only the bytes left before the insertion point, e.g. 2 at bytesRead 0 and 1
            // at bytesRead 1, so one call never crosses it.
            int offset = PREFIX_LENGTH - bytesRead;
            read = super.read(buffer, byteOffset, offset);
        } else {
            // bytesRead >= 2 && bytesRead < HEADER_END
            read = Math.min(HEADER_END - bytesRead, byteCount);
            System.arraycopy(EXIF_PREFIX, bytesRead - PREFIX_LENGTH, buffer, byteOffset, read);
        }

        if (read > 0) {
            bytesRead += read;
        }
        return read;
    }
}
