package unnamed;

import android.view.View;

import com.draratra.uisdk.fragment.GoodListFragment;
import com.draratra.uisdk.fragment.IndexSecondFragment;
import com.draratra.uisdk.fragment.SearchResultFragment;
import com.draratra.uisdk.fragment.UserCenterFragment;

/** The "back to top" button of a goods list: the list goes back to its first row and the button hides. */
public class GoTopClickListener implements View.OnClickListener {
    public final Object host;

    public GoTopClickListener(SearchResultFragment host) { this.host = host; }

    public GoTopClickListener(GoodListFragment host) { this.host = host; }

    public GoTopClickListener(IndexSecondFragment host) { this.host = host; }

    public GoTopClickListener(UserCenterFragment host) { this.host = host; }

    @Override
    public void onClick(View v) {
        if (host instanceof SearchResultFragment) {
            SearchResultFragment fragment = (SearchResultFragment) host;
            fragment.recyclerView.scrollToPosition(0);
            fragment.goTopView.setVisibility(View.GONE);
        } else if (host instanceof GoodListFragment) {
            GoodListFragment fragment = (GoodListFragment) host;
            fragment.recyclerView.scrollToPosition(0);
            fragment.goTopView.setVisibility(View.GONE);
        } else if (host instanceof IndexSecondFragment) {
            ((IndexSecondFragment) host).scrollToTop();
        } else if (host instanceof UserCenterFragment) {
            UserCenterFragment fragment = (UserCenterFragment) host;
            fragment.recycler.scrollToPosition(0);
            fragment.goTopButton.setVisibility(View.GONE);
        }
    }
}
