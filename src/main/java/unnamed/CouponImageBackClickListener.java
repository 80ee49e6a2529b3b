package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.AliSdkCouponActivity;

/** The back arrow of the coupon page: one page back, or closes the screen on the first page. */
public class CouponImageBackClickListener implements View.OnClickListener {
    public final AliSdkCouponActivity activity;

    public CouponImageBackClickListener(AliSdkCouponActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
