package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.NewGoodDetailActivity;

/** The red packet + coupon strip (淘礼金) of the goods detail: takes the coupon. */
public class TljCouponClickListener implements View.OnClickListener {
    public final NewGoodDetailActivity activity;

    public TljCouponClickListener(NewGoodDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBuyClick(false);
    }
}
