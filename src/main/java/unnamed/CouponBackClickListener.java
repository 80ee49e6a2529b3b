package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.AliSdkCouponActivity;

/** "关闭" of the coupon page: closes the screen. */
public class CouponBackClickListener implements View.OnClickListener {
    public final AliSdkCouponActivity activity;

    public CouponBackClickListener(AliSdkCouponActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
