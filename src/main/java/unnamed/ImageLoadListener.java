package unnamed;

import android.support.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

/**
 * A notification for when a resource load succeeds
 * or fails.
 */
public interface ImageLoadListener<R> {
    /**
     * Called when a load fails.
     *
     * @param e         The exception that caused the load to fail.
     * @param model     The model we were loading when the load failed.
     * @param target    The {@link ResultCallback} we were loading the resource into.
     * @param isFirstResource  Whether this is the first load for the target.
     */

    public boolean onLoadFailed(@Nullable GlideException e, Object model,
                                ResultCallback<R> target, boolean isFirstResource);

    /**
     * Called when a load completes successfully.
     *
     * @param resource   The resource that was loaded.
     * @param model      The model that was used to load the resource.
     * @param target     The {@link ResultCallback} we loaded the resource into.
     * @param dataSource The {@link DataSource} the resource was loaded from.
     * @param isFirstResource Whether this is the first load for the target.
     */
    public boolean onResourceReady(R resource, Object model, ResultCallback<R> target,
                                   DataSource dataSource, boolean isFirstResource);
}
