package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.fenxiao.VipCenterActivity;

/** Three seconds after an upgrade, the success panel shrinks away. */
public class VipCenterUpgradeOkDelayRunnable implements Runnable {
    public final VipCenterActivity activity;

    public VipCenterUpgradeOkDelayRunnable(VipCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.upgradeOkView.animate().scaleX(0F).scaleY(0F).alpha(0F).setDuration(200)
                .withEndAction(() -> activity.upgradeOkView.setVisibility(View.GONE)).start();
    }
}
