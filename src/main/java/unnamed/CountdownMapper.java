package unnamed;

import com.draratra.uisdk.activity.PromotionActivity;

import java.util.Locale;

import rx.functions.Func1;

/**
 * Turns a countdown tick into the time left before the promotion's red packets expire, as
 * "HH时 mm分 ss秒 后失效"; past the expiry it gives the all-zero text, which ends the countdown.
 */
public class CountdownMapper implements Func1<Long, String> {
    public final PromotionActivity activity;

    public CountdownMapper(PromotionActivity activity) {
        this.activity = activity;
    }

    @Override
    public String call(Long tick) {
        long expire = activity.promotionBean == null ? 0 : activity.promotionBean.expire_time;
        return format(expire - System.currentTimeMillis() / 1000);
    }

    /** Seconds left as the label text; negative counts as 0. For example 3725 gives "01时 02分 05秒 后失效". */
    public static String format(long seconds) {
        long left = Math.max(0, seconds);
        return String.format(Locale.CHINA, "%02d时 %02d分 %02d秒 后失效", left / 3600, left % 3600 / 60, left % 60);
    }
}
