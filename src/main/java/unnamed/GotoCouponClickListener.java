package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.NewGoodDetailActivity;

/** The coupon strip of the goods detail: takes the coupon (the coupon link, reported as "getcoupon"). */
public class GotoCouponClickListener implements View.OnClickListener {
    public final NewGoodDetailActivity activity;

    public GotoCouponClickListener(NewGoodDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBuyClick(false);
    }
}
