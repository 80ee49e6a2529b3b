/*
 * A Glide target that, when a frame bitmap is ready, writes its width and height into the shared
 * size array and passes that array with the index to CommonVideoView.setPreviewSizeOf.
 */
package unnamed;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import com.draratra.uisdk.weight.video.CommonVideoView;

public class VideoFrameTarget extends SimpleTarget<Bitmap> {
    public final CommonVideoView view;
    public final int[] size;
    public final int index;

    public VideoFrameTarget(CommonVideoView view, int[] size, int index) {
        this.view = view;
        this.size = size;
        this.index = index;
    }

    @Override
    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> glideAnimation) {
        // Writes slots 0 and 1 of the caller's array in place, so it needs length 2 or more; a 640
        // by 360 frame leaves {640, 360}.
        size[0] = resource.getWidth();
        size[1] = resource.getHeight();
        CommonVideoView.setPreviewSizeOf(view, size, index);
    }
}
