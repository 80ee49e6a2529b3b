package unnamed;

import android.view.View;

import com.draratra.uisdk.fragment.SearchResultFragment;

/** "仅看有券" of the results' sort bar: switches the coupon-only filter. */
public class CouponClickListener implements View.OnClickListener {
    public final SearchResultFragment fragment;

    public CouponClickListener(SearchResultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.applyCoupon(fragment.couponState == 1 ? 0 : 1, true);
    }
}
