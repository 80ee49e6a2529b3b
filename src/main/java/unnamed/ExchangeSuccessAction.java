package unnamed;

import android.text.TextUtils;

import com.draratra.uisdk.activity.IntegralGoodDetailActivity;
import com.evlaza.library_comres.bean.integral.ExchangeCouponBean;

import org.greenrobot.eventbus.EventBus;

/**
 * A second after a successful exchange: the sign page is told its coins changed, the good's
 * detail loads again, and the coupon won opens when it has a link.
 */
public class ExchangeSuccessAction implements rx.functions.Action1<Long> {
    public final IntegralGoodDetailActivity activity;
    public final ExchangeCouponBean coupon;

    public ExchangeSuccessAction(IntegralGoodDetailActivity activity, ExchangeCouponBean coupon) {
        this.activity = activity;
        this.coupon = coupon;
    }

    @Override
    public void call(Long tick) {
        EventBus.getDefault().post(new MessageEvent(MessageEvent.ACTION_DONE, "1"));
        if (activity.isFinishing()) {
            return;
        }
        activity.loadData(false);
        if (coupon != null && !TextUtils.isEmpty(coupon.jump_url)) {
            AppManager.openLink(activity, coupon.jump_url, activity.getPageName());
        }
    }
}
