package unnamed;

import com.draratra.uisdk.activity.SearchResultActivity;
import com.draratra.uisdk.fragment.SearchResultFragment;

/**
 * A results page tells its screen when it reloads (a new sort or coupon filter) or shows an empty
 * or failed state: the collapsed header comes back, so the box and the platform tabs show again.
 */
public class SearchResultFragmentListener implements SearchResultFragment.StateListener {
    public final SearchResultActivity activity;

    public SearchResultFragmentListener(SearchResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStateChange(int state) {
        if (state == 1009 || state == 1010) {
            expand();
        }
    }

    @Override
    public void onRefresh(boolean needRefresh) {
        if (needRefresh) {
            expand();
        }
    }

    private void expand() {
        if (SearchResultActivity.getAppBarLayout(activity) != null) {
            SearchResultActivity.getAppBarLayout(activity).setExpanded(true, true);
        }
    }
}
