package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.IntegralGoodDetailActivity;

/** The "兑换" button of a coin-mall good: exchanges it, logging in first when needed. */
public class DuiClickListener implements View.OnClickListener {
    public final IntegralGoodDetailActivity activity;

    public DuiClickListener(IntegralGoodDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (IntegralGoodDetailActivity.accessGoodsDetail(activity) == null) {
            return;
        }
        if (AppManager.isLoggedIn()) {
            IntegralGoodDetailActivity.accessExchange(activity);
        } else {
            IntegralGoodDetailActivity.accessRequestLogin(activity, "");
        }
    }
}
