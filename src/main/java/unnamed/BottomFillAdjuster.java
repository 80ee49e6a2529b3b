/*
 * Stretches a spacer so the content fills the screen height left between the top view and the
 * logout view. It reads view heights, so it gives a useful result only after layout has run.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.evlaza.library_comres.utils.Util;
import com.draratra.uisdk.activity.UserSettingActivity;
import com.draratra.uisdk.utils.ScreenUtils;

/**
 * 调整占位
 */
public class BottomFillAdjuster implements Runnable {

    public final UserSettingActivity activity;

    public final View topView;

    public final View contentView;

    public final View spacerView;

    public BottomFillAdjuster(UserSettingActivity activity, View topView, View contentView, View spacerView) {
        this.activity = activity;
        this.topView = topView;
        this.contentView = contentView;
        this.spacerView = spacerView;
    }

    @Override
    public void run() {
        int d = ImageLoader.dp2px(activity, 20.0F);
        // Example: screen 2000, status bar 60, top view 150, logout view 120 and 20dp as 60 px
        // leave x = 1610.
        int x = ScreenUtils.getAppScreenHeight() - Util.getStatusBarHeight(activity) - topView.getHeight() - UserSettingActivity.getLoginOutView(activity).getHeight() - d;
        if ((contentView.getHeight()) < x) {
            ViewGroup.LayoutParams params = spacerView.getLayoutParams();
            // Content of height 1400 adds 210 to the spacer's current height; content at or above
            // x leaves the spacer alone.
            params.height += x - contentView.getHeight();
            spacerView.setLayoutParams(params);

        }
    }
}
