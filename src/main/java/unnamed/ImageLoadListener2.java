/*
 * A Glide listener for an ImageFragment's bitmap load. On failure it resizes the image view to a
 * square as wide as the app screen and shows the error drawable. On success it does nothing extra.
 */
package unnamed;

import android.graphics.Bitmap;
import android.support.annotation.Nullable;
import android.view.ViewGroup;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.draratra.uisdk.fragment.media.ImageFragment;
import com.draratra.uisdk.utils.ScreenUtils;

public class ImageLoadListener2 implements RequestListener<Bitmap> {
    public final ImageFragment fragment;

    public ImageLoadListener2(ImageFragment mImageFragment) {
        this.fragment = mImageFragment;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
        int screenWidth = ScreenUtils.getAppScreenWidth();
        ViewGroup.LayoutParams params = ImageFragment.getImageView(fragment).getLayoutParams();
        // Both sides take the screen width; for example, a 1080 px wide screen gives a 1080 by
        // 1080 view.
        params.width = screenWidth;
        params.height = screenWidth;
        ImageFragment.getImageView(fragment).setLayoutParams(params);
        ImageFragment.getImageView(fragment).setImageResource(R.drawable.taoui_error_pic);

        // Returning false lets Glide go on with its own failure handling for the target after this
        // listener runs.
        return false;
    }

    @Override
    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
        // False leaves delivering the bitmap to the target to Glide.
        return false;
    }
}
