/*
 * Glide target that, once a bitmap loads, writes its width and height into the shared frameSize
 * array. It then asks ProgressVideoView to resize the video view for that size and the stored
 * rotation.
 */
package unnamed;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import com.draratra.uisdk.weight.video.ProgressVideoView;

public class VideoFrameTarget2 extends SimpleTarget<Bitmap> {
    public final ProgressVideoView videoView;
    public final int[] frameSize;
    public final int rotation;

    public VideoFrameTarget2(ProgressVideoView videoView, int[] frameSize, int rotation) {
        this.videoView = videoView;
        this.frameSize = frameSize;
        this.rotation = rotation;
    }

    @Override
    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        // frameSize must hold at least two entries: index 0 takes the width and index 1 the
        // height.
        this.frameSize[0] = resource.getWidth();
        this.frameSize[1] = resource.getHeight();
        ProgressVideoView.resizeVideoView(this.videoView, this.frameSize, this.rotation);
    }
}
