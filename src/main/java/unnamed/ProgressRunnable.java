package unnamed;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.draratra.uisdk.fragment.UserCenterFragment;

/**
 * Sizes the VIP progress bar once its track is laid out: progress percent of the track's width,
 * at least 20 dp so the rounded end shows. Example: track 600 px and 45 give 270 px.
 */
public class ProgressRunnable implements Runnable {

    public final UserCenterFragment fragment;
    public final int progress;

    public ProgressRunnable(UserCenterFragment fragment, int progress) {
        this.fragment = fragment;
        this.progress = progress;
    }

    @Override
    public void run() {
        ImageView track = UserCenterFragment.getVipProgressBg(fragment);
        ImageView bar = UserCenterFragment.getVipProgress(fragment);
        if (fragment.getContext() == null) {
            return;
        }
        int min = ImageLoader.dp2px(fragment.getContext(), 20.0F);
        ViewGroup.LayoutParams params = bar.getLayoutParams();
        params.width = Math.max(min, track.getWidth() * Math.min(progress, 100) / 100);
        bar.setLayoutParams(params);
    }
}
