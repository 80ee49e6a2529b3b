/*
 * Converts a held Bitmap into compressed bytes using the configured format and quality, then
 * releases the Bitmap holder.
 */
package unnamed;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.io.ByteArrayOutputStream;

/**
 * 将Bitmap按指定格式和质量压缩为字节数组
 */
public class BitmapToBytesTranscoder implements ResourceTranscoder<Bitmap, byte[]> {

    public final Bitmap.CompressFormat compressFormat;
    public final int quality;

    /**
     * Defaults to JPEG at quality 100, the top of the 0 to 100 range.
     */
    public BitmapToBytesTranscoder() {
        this(Bitmap.CompressFormat.JPEG, 100);
    }

    public BitmapToBytesTranscoder(
        @NonNull Bitmap.CompressFormat compressFormat,
        int quality) {
        this.compressFormat = compressFormat;
        this.quality = quality;
    }

    @Nullable
    @Override
    public ResourceHolder<byte[]> transcode(@NonNull ResourceHolder<Bitmap> input,
        @NonNull RequestOptions options) {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        input.get().compress(compressFormat, quality, os);
        // The input is recycled only after compress has returned, because the stream already holds
        // every byte the result needs.
        input.recycle();
        return new SimpleResource(os.toByteArray());
    }
}
