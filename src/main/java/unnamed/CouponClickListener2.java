/*
 * Click handler on the product detail screen that records an analytics event and then calls
 * onBuyClick(true). When the activity reports fast-buy availability, the click is ignored.
 */
package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.NewGoodDetailActivity;
import com.umeng.analytics.MobclickAgent;

public class CouponClickListener2 implements View.OnClickListener {
    public final NewGoodDetailActivity activity;

    public CouponClickListener2(NewGoodDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (NewGoodDetailActivity.isFastbuyAvailable(activity)) {
            return;
        }
        MobclickAgent.onEvent(activity, "eb_product-coupon");
        activity.onBuyClick(true);
    }
}
