package unnamed;

import android.support.v4.view.ViewPager;

import com.draratra.uisdk.fragment.IndexAppFragment;
import com.draratra.uisdk.fragment.SignIndexFragment;

/** The home's channel pager: the tab row follows the page shown and keeps it near its middle. */
public class TabPageChangeListener implements ViewPager.OnPageChangeListener {
    public final IndexAppFragment fragment;
    public final SignIndexFragment signFragment;

    public TabPageChangeListener(IndexAppFragment fragment) {
        this.fragment = fragment;
        this.signFragment = null;
    }

    /** The coin-mall channels of the sign page: the channel tab follows the page. */
    public TabPageChangeListener(SignIndexFragment fragment) {
        this.fragment = null;
        this.signFragment = fragment;
    }

    @Override
    public void onPageSelected(int position) {
        if (signFragment != null) {
            signFragment.pendingTab = position;
            signFragment.tabSection.tabAdapter.selectItem(position);
            signFragment.tabSection.recyclerTab.smoothScrollToPosition(position);
            return;
        }
        fragment.currentTabIndex = position;
        fragment.tabAdapter.selectPosition(position);
        IndexAppFragment.scrollTabTo(fragment, position);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
