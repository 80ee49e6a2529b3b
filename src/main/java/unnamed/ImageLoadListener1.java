package unnamed;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.ViewGroup;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.draratra.uisdk.fragment.media.ImageFragment;
import com.draratra.uisdk.utils.ScreenUtils;

/**
 * The media viewer's picture: shown the screen's width wide, at its own ratio.
 */
public class ImageLoadListener1 extends SimpleTarget<Bitmap> {
    public final ImageFragment fragment;

    public ImageLoadListener1(ImageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        int width = ScreenUtils.getAppScreenWidth();
        ViewGroup.LayoutParams params = ImageFragment.getImageView(fragment).getLayoutParams();
        params.width = width;
        params.height = (int) (width * 1f * resource.getHeight() / resource.getWidth());
        ImageFragment.getImageView(fragment).setLayoutParams(params);
        ImageFragment.getImageView(fragment).setImageBitmap(resource);
    }
}
