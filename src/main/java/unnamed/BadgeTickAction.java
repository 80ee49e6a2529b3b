package unnamed;

import com.draratra.uisdk.base.BaseActivity;
import com.draratra.uisdk.fragment.IndexAppFragment;

import rx.functions.Func1;

/**
 * Counts the badge's ticks while no dialog covers the home; time under a dialog does not count.
 * True (go on) until the counted ticks reach the budget.
 */
public class BadgeTickAction implements Func1<Long, Boolean> {
    public final IndexAppFragment fragment;
    public final int times;

    public BadgeTickAction(IndexAppFragment fragment, int times) {
        this.fragment = fragment;
        this.times = times;
    }

    @Override
    public Boolean call(Long tick) {
        if (isDialogShowing()) {
            // -1 marks a pause: the next tick only sets the reference points again.
            fragment.lastReadTime = -1;
        } else {
            if (fragment.lastReadTime == -1) {
                fragment.lastReadTime = tick;
                fragment.lastRefreshTime = tick;
            }
            if (tick > fragment.lastRefreshTime) {
                fragment.lastEventTime += tick - fragment.lastRefreshTime;
                fragment.lastRefreshTime = tick;
            }
        }
        return fragment.lastEventTime < times;
    }

    private boolean isDialogShowing() {
        if (fragment.getActivity() instanceof BaseActivity) {
            return ((BaseActivity) fragment.getActivity()).getShowingDialog() != null;
        }
        return fragment.getShowingDialog() != null;
    }
}
