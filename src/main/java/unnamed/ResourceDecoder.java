package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.io.IOException;

/**
 * Decodes data of type T into a resource holding Z.
 */
public interface ResourceDecoder<T, Z> {

  /**
   * May return null; callers must check before using the holder.
   */
  @Nullable
  ResourceHolder<Z> decode(@NonNull T data, int width, int height,
                           @NonNull RequestOptions options) throws IOException;

  /**
   * Tells whether this decoder accepts source with these options.
   */
  boolean handles(@NonNull T source, @NonNull RequestOptions options) throws IOException;
}
