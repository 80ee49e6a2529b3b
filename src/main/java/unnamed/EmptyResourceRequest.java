/*
 * Request that stores nothing: fetch always returns null, and any resource handed to
 * onResourceReady goes straight to the callback as removed.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * 不保存任何资源的空实现，放入的资源直接交给回调处理
 */
public class EmptyResourceRequest implements ResourceRequest {

    public ResourceRequest.Callback callback;

    @Override
    public void setCallback(@NonNull ResourceRequest.Callback cb) {
        this.callback = cb;
    }

    @Override @Nullable
    public ResourceHolder<?> fetch(@NonNull Key key) {
        return null;
    }

    @Nullable
    @Override
    public ResourceHolder<?> onResourceReady(@NonNull Key key,
        @Nullable ResourceHolder<?> data) {
        if (data != null) {
            callback.onResourceRemoved(data);
        }
        return null;
    }

    @Override public void reset() {

    }

    @Override public void setPriority(int priority) {

    }

    /**
     * Timeout and size report zero because nothing is ever held.
     */
    @Override public long getTimeout() {
        return 0;
    }

    @Override public long getSize() {
        return 0;
    }

    @Override public void setProgress(float percent) {

    }
}
