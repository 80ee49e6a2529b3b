package unnamed;

import com.draratra.uisdk.fragment.IndexSecondFragment;
import com.draratra.uisdk.utils.DateUtils;

import rx.functions.Func1;

/**
 * Each tick of a flash-sale window: the time left until its session ends (end_timestamp, in
 * seconds) as "HH:mm:ss"; past the end the window is marked finished and shows zeros.
 */
public class FastbuyCountdownMapper implements Func1<Long, String> {
    public final IndexSecondFragment fragment;
    public final IndexSecondFragment.FastbuyHolder holder;

    public FastbuyCountdownMapper(IndexSecondFragment fragment, IndexSecondFragment.FastbuyHolder holder) {
        this.fragment = fragment;
        this.holder = holder;
    }

    @Override
    public String call(Long tick) {
        long now = System.currentTimeMillis() / 1000L;
        long end = 0;
        try {
            end = Long.parseLong(holder.bean.end_timestamp);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        long left = end - now;
        holder.finished = left < 0;
        return left < 0 ? "00:00:00" : DateUtils.formatTime(left);
    }
}
