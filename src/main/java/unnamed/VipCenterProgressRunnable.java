package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.draratra.uisdk.activity.fenxiao.VipCenterActivity;

/**
 * Sizes a condition's progress bar to its share of the track once the track is laid out: 40% of a
 * 300px track is 120px, never less than the 20dp stub.
 */
public class VipCenterProgressRunnable implements Runnable {
    public final VipCenterActivity activity;
    public final View trackView;
    public final int progress;
    public final View progressView;

    public VipCenterProgressRunnable(VipCenterActivity activity, View trackView, int progress, View progressView) {
        this.activity = activity;
        this.trackView = trackView;
        this.progress = progress;
        this.progressView = progressView;
    }

    @Override
    public void run() {
        int width = trackView.getWidth() * Math.min(progress, 100) / 100;
        ViewGroup.LayoutParams lp = progressView.getLayoutParams();
        lp.width = Math.max(width, ImageLoader.dp(activity, 20));
        progressView.setLayoutParams(lp);
    }
}
