package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import java.util.Arrays;

/**
 * A size provider that determines the size of a view that has been set as its target.
 *
 */
public class ViewSizeProvider<T> implements ScrollPreloader.SizeProvider<T>, SizeReadyCallback {
    /**
     * Null until the view reports its size; set only through onSizeReady.
     */
    public int[] size;
    public ViewTarget target;

    public ViewSizeProvider() {
        // Do nothing.
    }

    /**
     * Creates a new size provider that will determine the size of the given view.
     *
     * @param view The view to determine the size of.
     */
    public ViewSizeProvider(@NonNull View view) {
        // Creating the target starts the size request at once.
        target = new ViewTarget(view, this);
    }

    @Override
    public void onSizeReady(int width, int height) {
        size = new int[] { width, height };
        // The target is dropped once the size is known.
        target = null;
    }

    /**
     * Set the view to use to determine the size, unless a size or target is already present.
     *
     * @param view The view to determine the size of.
     */
    public void setTarget(@NonNull View view) {
        // Ignored once a size is known or a request is pending.
        if (size == null && target == null) {
            target = new ViewTarget(view, this);
        }
    }

    @Nullable
    @Override
    public int[] getPreloadSize(@NonNull T item, int adapterPosition, int perItemPosition) {
        // Returns a copy, so callers cannot change the stored size. Null until measured.
        return size == null ? null : Arrays.copyOf(size, size.length);
    }

    private static final class ViewTarget extends BaseViewTarget<View, Object> {

        public ViewTarget(@NonNull View view, @NonNull SizeReadyCallback sizeReceiver) {
            super(view);
            requestSize(sizeReceiver);
        }

        /**
         * The target only supplies a size, so any resource delivered here is ignored.
         */
        @Override
        public void onResourceReady(@NonNull Object resource, @Nullable ResourceReadyListener<? super Object> glideAnimation) {
            // Do nothing.
        }
    }
}
