/*
 * Transition that does nothing: onResourceReady returns false for any resource, and its factory
 * returns one shared instance whatever the data source or cache flag.
 */
package unnamed;

import com.bumptech.glide.load.DataSource;

public class NoTransition<R> implements ResourceReadyListener<R> {
    public static final NoTransition<?> INSTANCE = new NoTransition<>();
    /**
     * Shared factory handed out by getTransitionFactory through the same kind of cast.
     */
    public static final ResultListener2<?> FACTORY = new NoTransitionFactory<>();

    public static <R> ResourceReadyListener<R> getTransition() {
        // Unchecked cast; one stateless object serves every R.
        return (ResourceReadyListener<R>) INSTANCE;
    }

    public static <R> ResultListener2<R> getTransitionFactory() {
        return (ResultListener2<R>) FACTORY;
    }

    @Override
    public boolean onResourceReady(Object resource, ResourceReadyListener.ViewHolder transitionHost) {
        return false;
    }

    public static class NoTransitionFactory<R> implements ResultListener2<R> {
        @Override
        public ResourceReadyListener<R> build(DataSource dataSource, boolean isFromMemoryCache) {
            return (ResourceReadyListener<R>) INSTANCE;
        }
    }
}
