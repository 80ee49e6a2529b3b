package unnamed;

import com.draratra.uisdk.activity.others.JDHomeActivity;
import com.draratra.uisdk.fragment.GoodListFragment;

/** A channel list went back to its top: the header of the home opens out again. */
public class GoodListCallback implements GoodListFragment.Callback {
    public final JDHomeActivity activity;

    public GoodListCallback(JDHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollToTop() {
        activity.appBar.setExpanded(true, true);
    }
}
