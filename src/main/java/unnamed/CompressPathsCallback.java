package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.telrotro.andbase.utils.ImageUtil;

import java.util.ArrayList;

/**
 * Runs on the compress thread: compresses each picture file to at most toSize bytes, hands the new paths to
 * the listener on the main thread, and ends the thread. A file that can't be read is left out.
 */
public class CompressPathsCallback implements Handler.Callback {
    public final ArrayList<String> source;
    public final Context context;
    public final long toSize;
    public final ImageUtil.OnCompressImgsListener listener;

    public CompressPathsCallback(ArrayList<String> source, Context context, long toSize, ImageUtil.OnCompressImgsListener listener) {
        this.source = source;
        this.context = context;
        this.toSize = toSize;
        this.listener = listener;
    }

    @Override
    public boolean handleMessage(Message msg) {
        final ArrayList<String> paths = new ArrayList<>();
        for (String file : source) {
            Bitmap bitmap = BitmapFactory.decodeFile(file);
            String path = bitmap == null ? null : ImageUtil.compressImageByQuality(context, bitmap, toSize);
            if (path != null) {
                paths.add(path);
            }
        }
        Looper.myLooper().quitSafely();
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onCompressedImgs(paths));
        }
        return true;
    }
}
