/*
 * InputStream wrapper that is reused through a shared pool. Read and skip never throw: an
 * IOException is stored and reported as end of stream (-1) or as zero bytes skipped. After
 * reading, a caller must check getException to tell a real end of stream from an error. obtain
 * takes a wrapper from the pool, or creates one, and binds it to a stream; release clears it and
 * returns it to the pool.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.io.IOException;
import java.io.InputStream;
import java.util.Queue;

public class RecyclableInputStream extends InputStream {
    public static final Queue<RecyclableInputStream> pool = BoundedQueues.create(0);
    public IOException exception;
    public InputStream stream;

    /**
     * Polling is done under the pool's lock, but binding the stream happens outside it, since the
     * polled wrapper now belongs to this caller alone.
     */
    @NonNull
    public static RecyclableInputStream obtain(@NonNull InputStream inputStream) {
        RecyclableInputStream recyclableInputStream;
        synchronized (pool) {
            recyclableInputStream = pool.poll();
        }
        if (recyclableInputStream == null) {
            recyclableInputStream = new RecyclableInputStream();
        }
        recyclableInputStream.setStream(inputStream);
        return recyclableInputStream;
    }

    @Override
    public int available() throws IOException {
        return this.stream.available();
    }

    public void setStream(@NonNull InputStream inputStream) {
        this.stream = inputStream;
    }

    /**
     * Closes the wrapped stream but does not return the wrapper to the pool; that takes a separate
     * release call.
     */
    @Override
    public void close() throws IOException {
        this.stream.close();
    }

    @Override
    public void mark(int i) {
        this.stream.mark(i);
    }

    @Override
    public boolean markSupported() {
        return this.stream.markSupported();
    }

    /**
     * An IOException is stored and shown as -1, so the loop ends as if at end of stream; the
     * stored error is kept until release.
     */
    @Override
    public int read(byte[] bArr) {
        try {
            return this.stream.read(bArr);
        } catch (IOException e) {
            this.exception = e;
            return -1;
        }
    }

    @Override
    public synchronized void reset() throws IOException {
        this.stream.reset();
    }

    /**
     * Returns 0 on error, which looks the same as a skip that made no progress.
     */
    @Override
    public long skip(long j) {
        try {
            return this.stream.skip(j);
        } catch (IOException e) {
            this.exception = e;
            return 0;
        }
    }

    /**
     * Clears the stream and error before pooling, so a wrapper used after release fails with a
     * NullPointerException on its next delegated call.
     */
    public void release() {
        this.exception = null;
        this.stream = null;
        synchronized (pool) {
            pool.offer(this);
        }
    }

    @Nullable
    public IOException getException() {
        return this.exception;
    }

    @Override
    public int read(byte[] bArr, int i, int i2) {
        try {
            return this.stream.read(bArr, i, i2);
        } catch (IOException e) {
            this.exception = e;
            return -1;
        }
    }

    @Override
    public int read() {
        try {
            return this.stream.read();
        } catch (IOException e) {
            this.exception = e;
            return -1;
        }
    }

    public static void clearPool() {
        while (!pool.isEmpty()) {
            pool.remove();
        }
    }
}
