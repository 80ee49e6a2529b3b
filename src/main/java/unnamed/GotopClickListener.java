package unnamed;

import android.support.v4.app.Fragment;
import android.view.View;

import com.draratra.uisdk.fragment.IntegralListFragment;
import com.draratra.uisdk.fragment.SignIndexFragment;

/** The sign page's "back to top": the header opens again and the channel shown goes to its top. */
public class GotopClickListener implements View.OnClickListener {
    public final SignIndexFragment fragment;

    public GotopClickListener(SignIndexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        SignIndexFragment.getAppBar(fragment).setExpanded(true, true);
        int current = fragment.tabSection.viewPager.getCurrentItem();
        if (current >= 0 && current < fragment.tabSection.fragments.size()) {
            Fragment page = fragment.tabSection.fragments.get(current);
            if (page instanceof IntegralListFragment) {
                ((IntegralListFragment) page).scrollToTop();
            }
        }
        v.setVisibility(View.GONE);
    }
}
