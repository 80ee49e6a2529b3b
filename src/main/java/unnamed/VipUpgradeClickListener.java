package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.NewGoodDetailActivity;

/** The upgrade strip (upgrade_earn_txt): opens the VIP upgrade page. */
public class VipUpgradeClickListener implements View.OnClickListener {
    public final NewGoodDetailActivity activity;

    public VipUpgradeClickListener(NewGoodDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppManager.openLink(activity, "taohuitao://vip", activity.getPageName());
    }
}
