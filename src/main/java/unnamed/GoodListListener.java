package unnamed;

import com.draratra.uisdk.activity.others.PddHomeActivity;
import com.draratra.uisdk.fragment.GoodListFragment;

/** A channel list of the PDD home went back to its top: the header opens out again. */
public class GoodListListener implements GoodListFragment.Callback {
    public final PddHomeActivity activity;

    public GoodListListener(PddHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollToTop() {
        PddHomeActivity.getAppBarLayout(activity).setExpanded(true, true);
    }
}
