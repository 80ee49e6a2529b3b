/*
 * Adds elapsed tick time to the index fragment's request time only while no dialog is showing, and
 * returns true once that total reaches the target.
 */
package unnamed;

import com.draratra.uisdk.fragment.IndexFragment;
import rx.functions.Func1;

public class ReachedDurationPredicate implements Func1<Long, Boolean> {

    public final IndexFragment fragment;
    public final int target;

    public ReachedDurationPredicate(IndexFragment indexFragment, int i) {
        this.fragment = indexFragment;
        this.target = i;
    }

    @Override
    public Boolean call(Long tick) {
        if (IndexFragment.isDialogShowing(fragment)) {
            // Resetting the marker makes the next tick after the dialog closes restart the pause
            // baseline instead of counting dialog time.
            IndexFragment.setLastBadgeTime(fragment,-1);
        } else {
            if (IndexFragment.getLastBadgeTime(fragment) == -1) {
                IndexFragment.setLastBadgeTime(fragment,tick);
                IndexFragment.setLastPauseTime(fragment,tick);
            }
            if (tick > IndexFragment.getLastPauseTime(fragment)) {
                // Tick 8 after a pause mark of 5 adds 3 to the request time.
                IndexFragment.setLastRequestTime(fragment,IndexFragment.getLastRequestTime(fragment) + (tick - IndexFragment.getLastPauseTime(fragment)));
                IndexFragment.setLastPauseTime(fragment,tick);
            }
        }
        return IndexFragment.getLastRequestTime(fragment) >= target;
    }

}
