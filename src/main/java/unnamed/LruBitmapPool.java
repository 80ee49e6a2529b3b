/*
 * A size-bounded LRU cache of ResourceHolder entries keyed by Key, where each entry weighs its
 * holder's own getSize. Removed entries are reported to an optional listener, and memory-trim
 * levels either empty the cache or halve it.
 */
package unnamed;

import static android.content.ComponentCallbacks2.TRIM_MEMORY_BACKGROUND;
import static android.content.ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL;
import static android.content.ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN;

import android.annotation.SuppressLint;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public class LruBitmapPool extends SizedLruCache<Key, ResourceHolder<?>>
        implements ResourceRequest {
    public Callback listener;

    public LruBitmapPool(long size) {
        super(size);
    }

    @Override
    public int getSize(@Nullable ResourceHolder<?> item) {
        if (item == null) {
            // Null items fall back to the base class's sizing.
            return super.getSize(null);
        } else {
            return item.getSize();
        }
    }

    @Override
    public void onResourceRemoved(@NonNull Key key, @Nullable ResourceHolder<?> oldValue) {
        // Nothing is reported until setListener runs, and null removals are skipped.
        if (listener != null && oldValue != null) {
            listener.onResourceEvicted(oldValue);
        }
    }

    @Override
    public void setListener(@NonNull Callback listener) {
        this.listener = listener;
    }

    @SuppressLint("InlinedApi")
    @Override
    public void trimMemory(int level) {
        // Level 40 or above empties the cache. UI-hidden levels (20 to 39) and running-critical
        // (15) trim to half the max, so a max of 1000 becomes 500. Lower running levels change
        // nothing.
        if (level >= TRIM_MEMORY_BACKGROUND) {
            clearMemory();
        } else if (level >= TRIM_MEMORY_UI_HIDDEN || level == TRIM_MEMORY_RUNNING_CRITICAL) {
            trimToSize(getMaxSize() / 2);
        }
    }
}
