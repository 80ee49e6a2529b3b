package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.NewGoodDetailActivity;

/** "升级多赚" under the rebate: opens the VIP upgrade page. */
public class MoreRebateClickListener implements View.OnClickListener {
    public final NewGoodDetailActivity activity;

    public MoreRebateClickListener(NewGoodDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppManager.openLink(activity, "taohuitao://vip", activity.getPageName());
    }
}
