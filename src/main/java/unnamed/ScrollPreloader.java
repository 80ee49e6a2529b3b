package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.AbsListView;

import java.util.List;
import java.util.Queue;

/**
 * Scroll listener that preloads items beyond the visible range in the current scroll direction, at
 * most maxPreload adapter positions ahead.
 */
public class ScrollPreloader<T> implements AbsListView.OnScrollListener {

    /**
     * The {@link ModelProvider} that is used to get items for a given
     * yet-to-load position.
     *
     * @param <U> the type of the items being preloaded.
     *
     *            正被预加载的Item对象的类型
     */
    public interface ModelProvider<U> {
        /**
         * Returns a non-null (but possibly empty) list of items to preload for a given
         * position in the adapter.
         *
         * @param position the position in the adapter
         */
        @NonNull
        List<U> getPreloadItems(int position);

        /**
         * Returns a {@link RequestBuilder} to load the given item, or null if this item
         * should not be preloaded.
         *
         * @param item the item to preload
         */
        @Nullable
        RequestBuilder<?> getPreloadRequestBuilder(@NonNull U item);
    }

    /**
     * The interface that is used to get size information for a given item.
     *
     * @param <T> the type of object that will be preloaded.
     */
    public interface SizeProvider<T> {
        /**
         * Returns the width and height in pixels to preload the given item at, or null if
         * this item should not be preloaded yet.
         *
         * @param item the item to preload
         * @param adapterPosition the item's position in the adapter
         * @param perItemPosition the item's position within the list returned for its adapter position
         */
        @Nullable
        int[] getPreloadSize(@NonNull T item, int adapterPosition, int perItemPosition);
    }

    /**
     * Fixed ring of targets reused in turn. Each obtain takes the oldest target and puts it
     * straight back at the tail.
     */
    private static final class PreloadTargetPool {

        public final Queue<PreloadTarget> queue;

        public PreloadTargetPool(int size) {
            queue = BoundedQueues.create(size);
            for (int i = 0; i < size; i++) {
                queue.offer(new PreloadTarget());
            }
        }

        public PreloadTarget obtain(int width, int height) {
            PreloadTarget result = queue.poll();
            // Re-queued at once, so a target comes round again after size further calls. Any
            // request still holding it then sees the new width and height.
            queue.offer(result);
            result.width = width;
            result.height = height;

            return result;
        }
    }

    private static final class PreloadTarget extends BaseTarget<Object> {
        public int width;
        public int height;

        public PreloadTarget() {
        }

        @Override
        public void onResourceReady(@NonNull Object resource,
                                    @Nullable ResourceReadyListener<? super Object> transition) {
            // Do nothing, we never retain a reference to this Object.
        }

        @Override
        public void getSize(@NonNull SizeReadyCallback cb) {
            cb.onSizeReady(width, height);
        }

        @Override
        public void removeCallback(@NonNull SizeReadyCallback cb) {
            // Do nothing, we don't retain a reference to our callback.
        }
    }

    public int totalItemCount;
    /**
     * Starts at -1 so that the first onScroll, with first item 0, counts as scrolling down.
     */
    public int lastFirstVisibleItem = -1;
    public boolean scrollingDown = true;
    public int lastStart;
    public int lastEnd;

    public final TaskItem requestManager;
    public final ModelProvider<T> preloadModelProvider;
    public final SizeProvider<T> preloadSizeProvider;
    public final int maxPreload;
    public final PreloadTargetPool targetPool;

    /**
     * @param requestManager       receives the pooled targets when the preload slots are reset
     * @param preloadModelProvider provides the items and a {@link RequestBuilder} for each of them
     * @param preloadSizeProvider  provides the size to preload each item at
     * @param maxPreload           the number of items to preload ahead of the visible ones
     */
    public ScrollPreloader(@NonNull TaskItem requestManager,
                           @NonNull ModelProvider<T> preloadModelProvider,
                           @NonNull SizeProvider<T> preloadSizeProvider,
                           int maxPreload) {
        this.requestManager = requestManager;
        this.preloadModelProvider = preloadModelProvider;
        this.preloadSizeProvider = preloadSizeProvider;
        this.maxPreload = maxPreload;
        // One target more than maxPreload: with maxPreload 5, six targets rotate.
        this.targetPool = new PreloadTargetPool(maxPreload + 1);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Do nothing.
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
        this.totalItemCount = totalItemCount;
        // Forward preloading starts just past the visible window: first item 10 with 5 visible
        // starts at 15. An unchanged first item preloads nothing.
        if (firstVisibleItem > lastFirstVisibleItem) {
            int first = firstVisibleItem + visibleItemCount;
            preloadForDirection(first, true);
        } else if (firstVisibleItem < lastFirstVisibleItem) {
            // Backward starts at the first visible item, because preloadRange then counts down
            // from one below it.
            preloadForDirection(firstVisibleItem, false);
        }
        lastFirstVisibleItem = firstVisibleItem;
    }

    /**
     * Preloads up to {@link #maxPreload} items from {@code centerItem} in the scroll direction,
     * resetting the slots when the direction changes.
     *
     * @param centerItem The item to preload up to {@link #maxPreload} items from.
     * @param isForward {@code true} when scrolling down, {@code false} when scrolling up.
     */
    private void preloadForDirection(int centerItem, boolean isForward) {
        // Only a change of direction resets the slots; lastStart and lastEnd are kept.
        if (scrollingDown != isForward) {
            scrollingDown = isForward;
            resetSlots();
        }
        int from = centerItem;
        // With centre 15 and maxPreload 5, forward covers 15 to 19 and backward covers 14 down to
        // 10.
        int to = isForward ? centerItem + maxPreload : centerItem - maxPreload;
        preloadRange(from, to);
    }

    private void preloadRange(int from, int to) {
        final int start;
        final int end;
        // Skip positions already preloaded in the same direction.
        if (from < to) {
            // Example: after 15 to 19, lastEnd is 20. A next window of 16 to 21 then starts at 20,
            // so only position 20 is requested.
            start = Math.max(lastEnd, from);
            end = to;
        } else {
            // Mirror of the forward case. A backward window stops at lastStart, so positions
            // already covered below the last start are not requested again.
            end = Math.min(lastStart, from);
            start = to;
        }
        // Both bounds are clamped to 0..totalItemCount. If start ends up past end, neither loop
        // runs.
        final int truncatedEnd = Math.min(totalItemCount, end);
        final int truncatedStart = Math.min(totalItemCount, Math.max(0, start));
        if (from < to) {
            for (int i = truncatedStart; i < truncatedEnd; i++) {
                List<T> items = preloadModelProvider.getPreloadItems(i);

                preloadList(items, i, /*isForward=*/true);
            }
        } else {
            for (int i = truncatedEnd - 1; i >= truncatedStart; i--) {
                List<T> items = preloadModelProvider.getPreloadItems(i);
                preloadList(items, i, /*isForward=*/false);
            }
        }
        // The clamped window is kept for the next call's overlap check.
        lastStart = truncatedStart;
        lastEnd = truncatedEnd;
    }

    private void preloadList(List<T> items, int position, boolean isForward) {
        final int count = items.size();
        if (isForward) {
            for (int i = 0; i < count; i++) {
                preloadItem(items.get(i), position, i);
            }
        } else {
            // Backward walks each position's items last to first, so requests go out nearest-first
            // in the scroll direction.
            for (int i = count - 1; i >= 0; i--) {
                preloadItem(items.get(i), position, i);
            }
        }
    }

    /**
     * Skips items that are null, have no size, or have no request builder.
     */
    private void preloadItem(@Nullable T item, int position, int i) {
        if (item == null) {
            return;
        }
        int[] dimensions = preloadSizeProvider.getPreloadSize(item, position, i);

        if (dimensions == null) {
            return;
        }
        RequestBuilder<?> requestBuilder = preloadModelProvider.getPreloadRequestBuilder(item);
        if (requestBuilder == null) {
            return;
        }
        // The first array entry is used as width and the second as height.
        requestBuilder.into(targetPool.obtain(dimensions[0], dimensions[1]));
    }

    /**
     * Submits maxPreload pooled targets, each sized 0 x 0, to the request manager.
     */
    private void resetSlots() {
        for (int i = 0; i < maxPreload; i++) {
            // Hand a zero-sized pooled target to the request manager for each preload slot.
            requestManager.submit(targetPool.obtain(0, 0));
        }
    }
}
