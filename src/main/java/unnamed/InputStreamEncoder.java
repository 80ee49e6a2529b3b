/*
 * Copies an InputStream into a file through a 64 KiB buffer borrowed from the ByteArrayPool and
 * returned afterwards. It reports success as a boolean instead of throwing.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 实现将输入流写入到文件中去
 *
 */
public class InputStreamEncoder implements DataEncoder<InputStream> {
    public static final String TAG = "StreamEncoder";
    public final ByteArrayPool byteArrayPool;

    public InputStreamEncoder(ByteArrayPool byteArrayPool) {
        this.byteArrayPool = byteArrayPool;
    }

    /**
     * @param data The data to encode.
     * @param file The file to write to.
     * @return whether the data was written successfully.
     */
    @Override
    public boolean encode(@NonNull InputStream data, @NonNull File file, @NonNull RequestOptions options) {
        // 65536 bytes is 64 KiB; the finally block returns the buffer to the pool on every path.
        byte[] buffer = byteArrayPool.get(65536, byte[].class);
        boolean success = false;
        FileOutputStream os = null;
        try {
            // FileOutputStream truncates an existing file, so earlier contents are replaced.
            os = new FileOutputStream(file);
            int len;
            while ((len = data.read(buffer)) != -1) {
                os.write(buffer, 0, len);
            }
            // Closing inside the try makes a failed flush on close count as failure.
            os.close();
            success = true;
        } catch (IOException e) {
            // IOExceptions are logged only when debug logging is enabled for TAG; the method then
            // returns false.
            if (Log.isLoggable(TAG, Log.DEBUG)) {
                Log.d(TAG, "Failed to encode data onto the OutputStream", e);
            }
        } finally {
            if (os != null) {
                try {
                    // Closes the stream on the error path; after a successful close in the try,
                    // this second close has no effect.
                    os.close();
                } catch (IOException e) {
                    // Do nothing.
                }
            }
            byteArrayPool.put(buffer);
        }
        return success;
    }

}
