package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.telrotro.andbase.utils.ImageUtil;

/**
 * Runs on the compress thread: compresses the bitmap to at most toSize bytes, hands the file path to the
 * listener on the main thread, and ends the thread.
 */
public class CompressBitmapCallback implements Handler.Callback {
    public final Context context;
    public final Bitmap source;
    public final long toSize;
    public final ImageUtil.OnCompressedListener listener;

    public CompressBitmapCallback(Context context, Bitmap source, long toSize, ImageUtil.OnCompressedListener listener) {
        this.context = context;
        this.source = source;
        this.toSize = toSize;
        this.listener = listener;
    }

    @Override
    public boolean handleMessage(Message msg) {
        final String path = ImageUtil.compressImageByQuality(context, source, toSize);
        Looper.myLooper().quitSafely();
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onCompressed(path));
        }
        return true;
    }
}
