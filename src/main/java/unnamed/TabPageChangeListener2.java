package unnamed;

import android.support.v4.view.ViewPager;

import com.draratra.uisdk.fragment.IndexFragment;

/** The embeddable home's channel pager: the tab row follows the page shown. */
public class TabPageChangeListener2 implements ViewPager.OnPageChangeListener {
    public final IndexFragment fragment;

    public TabPageChangeListener2(IndexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageSelected(int position) {
        fragment.currentTab = position;
        fragment.tab_adapter.selectPosition(position);
        IndexFragment.scrollTab(fragment, position);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
