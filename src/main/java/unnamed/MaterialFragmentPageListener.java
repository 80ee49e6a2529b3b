package unnamed;

import android.support.v4.view.ViewPager;

import com.draratra.uisdk.fragment.MaterialFragment;

/**
 * The material centre's tabs follow its pages: the tab of the page shown is marked and scrolled to.
 */
public class MaterialFragmentPageListener extends ViewPager.SimpleOnPageChangeListener {
    public final MaterialFragment fragment;

    public MaterialFragmentPageListener(MaterialFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageSelected(int position) {
        MaterialFragment.getTitleAdapter(fragment).selectCategory(position);
        if (fragment.titleRecycler != null) {
            fragment.titleRecycler.smoothScrollToPosition(position);
        }
    }
}
