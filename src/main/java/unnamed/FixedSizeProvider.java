package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * A size provider that always returns the same preload size.
 * @param <T> The type of model to return dimensions for.
 */
public class FixedSizeProvider<T> implements td.b<T> {
    /**
     * The same array is returned on every call, so changing it changes every later result.
     */
    public final int[] size;

    /**
     * Create a new size provider that will always return the same dimensions.
     *
     * @param width The width, in pixels, to return.
     * @param height The height, in pixels, to return.
     */
    public FixedSizeProvider(int width, int height) {
        size = new int[] { width, height };
    }

    @Override
    @Nullable
    public int[] a(@NonNull T item, int adapterPosition, int itemPosition) {
        // The item and positions are ignored.
        return size;
    }
}
