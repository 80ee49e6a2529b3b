package unnamed;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.draratra.uisdk.weight.video.GoodVideoView;

/**
 * Cover of a good's video whose size the URL does not carry: once loaded, its width and height go
 * into the shared array and the preview is sized from them.
 */
public class GoodFrameTarget extends SimpleTarget<Bitmap> {
    public final GoodVideoView view;
    public final int[] size;
    public final int width;

    public GoodFrameTarget(GoodVideoView view, int[] size, int width) {
        this.view = view;
        this.size = size;
        this.width = width;
    }

    @Override
    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        size[0] = resource.getWidth();
        size[1] = resource.getHeight();
        GoodVideoView.setPreviewSizeOf(view, size, width);
    }
}
