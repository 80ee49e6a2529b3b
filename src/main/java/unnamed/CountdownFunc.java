package unnamed;

import com.draratra.uisdk.activity.others.JDActivity;
import com.draratra.uisdk.fragment.IndexSecondFragment;
import com.draratra.uisdk.utils.DateUtils;

import rx.functions.Func1;

/** Each second of a flash-sale window: the time left until its end (end_timestamp, seconds), "00:00:00" once over. */
public class CountdownFunc implements Func1<Long, String> {
    public final JDActivity activity;
    public final IndexSecondFragment.FastbuyHolder holder;

    public CountdownFunc(JDActivity activity, IndexSecondFragment.FastbuyHolder holder) {
        this.activity = activity;
        this.holder = holder;
    }

    @Override
    public String call(Long tick) {
        long end = 0;
        try {
            end = Long.parseLong(holder.bean.end_timestamp);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        long left = end - System.currentTimeMillis() / 1000L;
        holder.finished = left < 0;
        return left < 0 ? "00:00:00" : DateUtils.formatTime(left);
    }
}
