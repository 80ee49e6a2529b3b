package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.NewGoodDetailActivity;

/** The coupon card of a balance good: takes the coupon. */
public class CouponRedClickListener implements View.OnClickListener {
    public final NewGoodDetailActivity activity;

    public CouponRedClickListener(NewGoodDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBuyClick(false);
    }
}
