/*
 * Loads a whole data source into a byte array that grows as reads arrive, then hands the filled
 * bytes to a subclass's consume. Another thread may cancel by calling cancelLoad at any time. The
 * source is closed whether the load ends normally, by cancellation or by an exception.
 */
package unnamed;

import com.google.android.exoplayer2.Format;

import java.io.IOException;
import java.util.Arrays;

public abstract class ByteArrayChunk extends Chunk {
    public static final int BUFFER_SIZE = 16384;
    public int bytesLoaded;
    public byte[] data;
    /**
     * Volatile, so a cancelLoad call from another thread is seen by the read loop on its next
     * check.
     */
    public volatile boolean loadCanceled;

    /**
     * Called once with the buffer and the count of valid bytes; the buffer may be longer than the
     * count.
     */
    public abstract void consume(byte[] bArr, int i) throws IOException;

    public ByteArrayChunk(DataSource dataSource, DataSpec dataSpec, int i, Format format, int i2, Object obj, byte[] bArr) {
        super(dataSource, dataSpec, i, format, i2, obj, -9223372036854775807L, -9223372036854775807L);
        this.data = bArr;
    }

    @Override
    public final void cancelLoad() {
        this.loadCanceled = true;
    }

    @Override
    public final boolean isLoadCanceled() {
        return this.loadCanceled;
    }

    @Override
    public final void load() throws IOException, InterruptedException {
        try {
            this.dataSource.open(this.dataSpec);
            // The count restarts at 0 on every load, so a repeated load overwrites the buffer from
            // the start.
            this.bytesLoaded = 0;
            int i = 0;
            // Stops at end of input (-1) or on cancellation; a read that returns 0 leaves the
            // count unchanged and the loop continues.
            while (i != -1 && !this.loadCanceled) {
                ensureCapacity();
                // ensureCapacity has just guaranteed at least 16384 free bytes after bytesLoaded,
                // so a full-size read always fits.
                i = this.dataSource.read(this.data, this.bytesLoaded, 16384);
                if (i != -1) {
                    this.bytesLoaded += i;
                }
            }
            // A cancelled load skips consume, so subclasses never see partial data.
            if (!this.loadCanceled) {
                consume(this.data, this.bytesLoaded);
            }
        } finally {
            // Runs on cancellation and on exceptions as well.
            Util.closeQuietly(this.dataSource);
        }
    }

    @Override
    public long bytesLoaded() {
        return (long) this.bytesLoaded;
    }

    public byte[] getDataHolder() {
        return this.data;
    }

    private void ensureCapacity() {
        if (this.data == null) {
            this.data = new byte[16384];
            return;
        }
        // Grows by a fixed 16384 when the free space is below one read. Example: length 16384 with
        // 10000 loaded gives 16384 < 26384, so the buffer is copied to 32768.
        if (this.data.length < this.bytesLoaded + 16384) {
            this.data = Arrays.copyOf(this.data, this.data.length + 16384);
        }
    }
}
