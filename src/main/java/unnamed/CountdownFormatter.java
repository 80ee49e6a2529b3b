/*
 * Maps each tick to the time left until the held fast-buy item's end timestamp, formatted by
 * DateUtils, and records in the shared holder whether that deadline has passed.
 */
package unnamed;

import com.draratra.uisdk.activity.others.PddActivity;
import com.draratra.uisdk.fragment.IndexSecondFragment;
import com.draratra.uisdk.utils.DateUtils;
import rx.functions.Func1;

public class CountdownFormatter implements Func1<Long, String> {
    public final PddActivity activity;
    public final IndexSecondFragment.FastbuyHolder state;

    public CountdownFormatter(PddActivity activity, IndexSecondFragment.FastbuyHolder state) {
        this.activity = activity;
        this.state = state;
    }

    @Override
    public String call(Long t1) {
        // The current time is in whole seconds and end_timestamp is subtracted from it directly,
        // so it is treated as seconds too.
        long now = System.currentTimeMillis() / 1000l;
        long end = 0;
        try{
            end = Long.parseLong(state.bean.end_timestamp);
        }catch (NumberFormatException ex){
            ex.printStackTrace();
        }
        long count = end - now;
        if(count< 0){
            state.finished = true;
            return "00:00:00";
        }else{
            state.finished = false;
        }

        String timeStr = DateUtils.formatTime(count);
        return timeStr;
    }
}
