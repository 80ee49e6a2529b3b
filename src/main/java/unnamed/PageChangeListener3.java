/*
 * ViewPager listener for a NewGoodDetailActivity that reacts only to page selection, writing a
 * 1-based "current/total" counter into tvPosition; the scroll callbacks do nothing.
 */
package unnamed;

import android.support.v4.view.ViewPager;

import com.draratra.uisdk.activity.NewGoodDetailActivity;

import java.util.ArrayList;

public class PageChangeListener3 implements ViewPager.OnPageChangeListener {
    public final NewGoodDetailActivity activity;
    public final ArrayList pageList;

    public PageChangeListener3(NewGoodDetailActivity newGoodDetailActivity, ArrayList pageList) {
        this.activity = newGoodDetailActivity;
        this.pageList = pageList;
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int position) {
        // Position is 0-based, so selecting index 2 of a 5-item list shows "3/5".
        activity.tvPosition.setText((position + 1) + "/" + pageList.size());
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
}
