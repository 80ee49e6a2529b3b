package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.fenxiao.VipCenterActivity;

/** A tap on the upgrade-success panel closes it. */
public class VipCenterUpgradeOkClickListener implements View.OnClickListener {
    public final VipCenterActivity activity;

    public VipCenterUpgradeOkClickListener(VipCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.upgradeOkView.setVisibility(View.GONE);
    }
}
