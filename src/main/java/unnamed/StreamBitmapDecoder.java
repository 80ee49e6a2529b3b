/*
 * Decodes bitmaps from input streams by handing them to a Downsampler through a chain of wrappers:
 * a recyclable buffered stream, an exception-catching stream and a limited stream. DecodeCallbacks
 * lets the Downsampler signal when bounds are known and when decoding ends, at which point any
 * stored read failure is rethrown. Wrappers created here are released in a finally block.
 */
package unnamed;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import java.io.IOException;
import java.io.InputStream;

/**
 * A {@link ResourceDecoder} that decodes {@link Bitmap}s from {@link InputStream}s.
 */
public class StreamBitmapDecoder implements ResourceDecoder<InputStream, Bitmap> {
  public final Downsampler downsampler;
  public final ArrayPool arrayPool;

  public StreamBitmapDecoder(Downsampler downsampler, ArrayPool arrayPool) {
    this.downsampler = downsampler;
    this.arrayPool = arrayPool;
  }

  @Override
  public boolean handles(@NonNull InputStream source, @NonNull RequestOptions options) {
    return downsampler.handles(source);
  }

  @Override
  public ResourceHolder<Bitmap> decode(
          @NonNull InputStream source, int width, int height, @NonNull RequestOptions options)
          throws IOException {
    final RecyclableBufferedStream bufferedStream;
    // 仅当流由本方法包装时，才在解码结束后释放
    final boolean ownsBufferedStream;
    // An already buffered source is reused and left for its owner to release.
    if (source instanceof RecyclableBufferedStream) {
      bufferedStream = (RecyclableBufferedStream) source;
      ownsBufferedStream = false;
    } else {
      bufferedStream = new RecyclableBufferedStream(source, arrayPool);
      ownsBufferedStream = true;
    }
    final ExceptionCatchingInputStream exceptionCatcher =
            ExceptionCatchingInputStream.obtain(bufferedStream);
    final LimitedInputStream forBitmapDecoder = new LimitedInputStream(exceptionCatcher);
    final DecodeCallbacks callbacks = new DecodeCallbacks(bufferedStream, exceptionCatcher);
    try {
      return downsampler.decode(forBitmapDecoder, width, height, options, callbacks);
    } finally {
      // Runs whether decode returned or threw.
      exceptionCatcher.release();
      if (ownsBufferedStream) {
        bufferedStream.release();
      }
    }
  }

  static class DecodeCallbacks implements Downsampler.Callbacks {
    public final RecyclableBufferedStream recyclableStream;
    public final ExceptionCatchingInputStream exceptionCatcher;

    public DecodeCallbacks(
            RecyclableBufferedStream recyclableStream, ExceptionCatchingInputStream exceptionCatcher) {
      this.recyclableStream = recyclableStream;
      this.exceptionCatcher = exceptionCatcher;
    }

    @Override
    public void onBoundsObtained() {
      // Called once the image bounds are read, so the buffered stream can adjust how far back it
      // stays markable.
      recyclableStream.adjustMarkLimit();
    }

    @Override
    public void onDecodeComplete(BitmapPool bitmapPool, Bitmap downsampled) throws IOException {
      // A read failure recorded by the catcher turns into an exception here; the decoded bitmap,
      // if any, goes back to the pool first so it is not lost.
      IOException e = exceptionCatcher.getException();
      if (e != null) {
        if (downsampled != null) {
          bitmapPool.put(downsampled);
        }
        throw e;
      }
    }
  }
}
