package unnamed;

import com.draratra.uisdk.activity.NewGoodDetailActivity;

import java.text.SimpleDateFormat;
import java.util.Locale;

import rx.functions.Func1;

/** Each second of a red-packet good: the time left until the campaign ends, "HH:MM:SS", or "" once over. */
public class RedCountdownFunc implements Func1<Long, String> {
    public final NewGoodDetailActivity activity;

    public RedCountdownFunc(NewGoodDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public String call(Long tick) {
        long end;
        try {
            end = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(activity.goodsDetail.campaign_end).getTime();
        } catch (Exception e) {
            return "";
        }
        long left = (end - System.currentTimeMillis()) / 1000;
        if (left <= 0) {
            return "";
        }
        return String.format(Locale.CHINA, "%02d:%02d:%02d", left / 3600, left % 3600 / 60, left % 60);
    }
}
