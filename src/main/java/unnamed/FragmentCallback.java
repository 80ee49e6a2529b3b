package unnamed;

import com.draratra.uisdk.activity.Floor2Activity;
import com.draratra.uisdk.fragment.GoodListFragment;

/** A floor tab going back to its top: the floor page's header opens again with it. */
public class FragmentCallback implements GoodListFragment.Callback {
    public final Floor2Activity activity;

    public FragmentCallback(Floor2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollToTop() {
        activity.appBarLayout.setExpanded(true, true);
    }
}
