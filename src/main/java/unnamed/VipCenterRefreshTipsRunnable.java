package unnamed;

import com.draratra.uisdk.activity.fenxiao.VipCenterActivity;

/** After a load, the tip rotation starts again from the first tip of the new list. */
public class VipCenterRefreshTipsRunnable implements Runnable {
    public final VipCenterActivity activity;

    public VipCenterRefreshTipsRunnable(VipCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.tipIndex = 0;
        activity.savedTipIndex = 0;
        VipCenterActivity.callRefreshTips(activity);
    }
}
