/*
 * Input stream wrapper that, after mark(n), lets at most n bytes be read or skipped before
 * reporting end of stream, until reset() lifts the limit. Each read path clamps its request
 * through clampToLimit and then subtracts what it used through consumeLimit.
 */
package unnamed;

import android.support.annotation.NonNull;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class LimitedInputStream extends FilterInputStream {
    public static final int NO_LIMIT = Integer.MIN_VALUE;
    public static final int EOF = -1;

    /** Number of bytes allowed to be read or NO_LIMIT for no limit. */
    public int remaining = NO_LIMIT;

    public LimitedInputStream(@NonNull InputStream in) {
        super(in);
    }

    /**
     * Returns the proposed {@code byteCount} if it is within the limit, or -1 if the limit is
     * reached.
     */
    private long clampToLimit(long byteCount) {
        // E.g. with remaining 5 a request for 8 becomes 5, and with remaining 0 it becomes EOF so
        // nothing is read.
        if (remaining == 0) {
            byteCount = EOF;
        } else if (remaining != NO_LIMIT && byteCount > remaining) {
            byteCount = remaining;
        }
        return byteCount;
    }

    private void consumeLimit(long read) {
        // Reads that return EOF leave the limit unchanged.
        if (remaining != NO_LIMIT && read != EOF) {
            remaining -= read;
        }
    }

    @Override
    public int available() throws IOException {
        if (remaining == NO_LIMIT) {
            return super.available();
        }

        return Math.min(remaining, super.available());
    }

    @Override
    public synchronized void mark(int readLimit) {
        super.mark(readLimit);
        // E.g. mark(10) then reading 4 bytes leaves 6; read(buf, 0, 8) is cut to 6, and later
        // reads return -1 until reset.
        remaining = readLimit;
    }

    @Override
    public int read() throws IOException {
        int result = EOF;
        if (clampToLimit(1) != EOF) {
            result = super.read();
            consumeLimit(1);
        }
        return result;
    }

    @Override
    public synchronized void reset() throws IOException {
        super.reset();
        remaining = NO_LIMIT;
    }

    @Override
    public long skip(long byteCount) throws IOException {
        // With the limit used up, nothing is skipped and 0 is returned.
        long result = 0;
        byteCount = clampToLimit(byteCount);
        if (byteCount != EOF) {
            result = super.skip(byteCount);
            consumeLimit(result);
        }
        return result;
    }

    @Override
    public int read(@NonNull byte[] buffer, int byteOffset, int byteCount) throws IOException {
        int result = EOF;
        byteCount = (int) clampToLimit(byteCount);
        if (byteCount != EOF) {
            result = super.read(buffer, byteOffset, byteCount);
            consumeLimit(result);
        }
        return result;
    }
}
