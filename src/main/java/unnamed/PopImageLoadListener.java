package unnamed;

import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.draratra.uisdk.adapter.PopAdapter;

/**
 * Loading of a popup's picture: when it cannot be loaded the error picture shows (its close
 * buttons stay) and the adapter's callback is told.
 */
public class PopImageLoadListener implements RequestListener<Drawable> {
    public final PopAdapter adapter;
    public final PopAdapter.PopViewHolder holder;

    public PopImageLoadListener(PopAdapter adapter, PopAdapter.PopViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        if (adapter.callback != null) {
            adapter.callback.onClose();
        }
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource,
                                   boolean isFirstResource) {
        return false;
    }
}
