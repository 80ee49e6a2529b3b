/*
 * Declares a GIF decoding contract. Data is supplied through setData or read, frames are stepped
 * through with advance, getNextFrame and resetFrameIndex, and status, size, dimensions, delays and
 * loop counts can be queried. The nested BitmapProvider declares paired obtain and release methods
 * for bitmaps, byte arrays and int arrays, so an implementation can borrow buffers from the caller
 * and hand them back.
 */
package unnamed;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.io.InputStream;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.nio.ByteBuffer;

public interface GifDecoder {
	
	/**
	 * A source-only annotation with no members, dropped from class files.
	 */
	@Retention(RetentionPolicy.SOURCE)
	@interface GifBlockSize {}
    int STATUS_OK = 0;
	int STATUS_FORMAT_ERROR = 1;
	int STATUS_OPEN_ERROR = 2;
	int STATUS_PARTIAL = 3;
	int STATUS_FULL = 0;

	
	@Nullable Bitmap getNextFrame();
	int getStatus();
	int getFrameCount();
	@Deprecated
	int getLoopCount();
	int getNetscapeLoopCount();
	int getDelay(int n);
	int getNextDelay();
	int getCurrentFrameIndex();
	int getByteSize();
	void resetFrameIndex();
	int getTotalIterationCount();
	void advance();
	int getWidth();
	int getHeight();
	@NonNull ByteBuffer getData();
	void clear();
	void setData(@NonNull GifHeader header, @NonNull ByteBuffer data);
	/**
	 * Same as the two-argument form, with an extra int sampleSize.
	 */
	void setData(@NonNull GifHeader header, @NonNull ByteBuffer data, int sampleSize);
	void setData(@NonNull GifHeader header, @NonNull byte[] data);
	int read(@Nullable byte[] type);
	int read(@Nullable InputStream dataStream, int contentLength);
	void setDefaultBitmapConfig(@NonNull Bitmap.Config format);

	interface BitmapProvider {
		@NonNull Bitmap obtain(int width, int height, @NonNull Bitmap.Config config);
		void release(@NonNull Bitmap bitmap);
		@NonNull byte[] obtainByteArray(int size);
		@NonNull int[] obtainIntArray(int size);
		void release(@NonNull byte[] bytes);
		void release(@NonNull int[] array);
    }
}
