package unnamed;

import android.view.ViewGroup;

import com.draratra.uisdk.activity.others.PddHomeActivity;

/** After layout, both header backgrounds of the PDD home are made as tall as the header (placeholder bottom plus status bar). */
public class DelayedLayoutRunnable implements Runnable {
    public final PddHomeActivity activity;

    public DelayedLayoutRunnable(PddHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        int height = PddHomeActivity.getPlaceholderView(activity).getTop()
                + PddHomeActivity.getPlaceholderView(activity).getHeight()
                + PddHomeActivity.getStatusBarView(activity).getHeight();
        ViewGroup.LayoutParams params = PddHomeActivity.getHeaderBgImage(activity).getLayoutParams();
        params.height = height;
        PddHomeActivity.getHeaderBgImage(activity).setLayoutParams(params);
        ViewGroup.LayoutParams params2 = PddHomeActivity.getHeaderBgImage2(activity).getLayoutParams();
        params2.height = height;
        PddHomeActivity.getHeaderBgImage2(activity).setLayoutParams(params2);
    }
}
