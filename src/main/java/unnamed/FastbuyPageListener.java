/*
 * Page-change listener for the fast-buy pager: only selection acts, reporting the floor at the
 * selected index through trackFloorExpose and selecting the same position in the holder's tab
 * adapter, so pager and tabs stay in step.
 */
package unnamed;

import android.support.v4.view.ViewPager;

import com.evlaza.library_comres.bean.Index.IndexSecondBean;
import com.draratra.uisdk.fragment.IndexSecondFragment;

public class FastbuyPageListener implements ViewPager.OnPageChangeListener {
    public final IndexSecondFragment fragment;
    public final IndexSecondBean.FastbuyBean fastbuyBean;
    public final IndexSecondFragment.FastbuyHolder holder;

    public FastbuyPageListener(IndexSecondFragment indexSecondFragment, IndexSecondBean.FastbuyBean fastbuyBean, IndexSecondFragment.FastbuyHolder fastbuyHolder) {
        fragment = indexSecondFragment;
        this.fastbuyBean = fastbuyBean;
        holder = fastbuyHolder;
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    @Override
    public void onPageScrolled(int i, float f, int i2) {
    }

    @Override
    public void onPageSelected(int i) {
        // The page index indexes floors directly, so the pager must not have more pages than
        // floors.
        fragment.trackFloorExpose(fastbuyBean.floors.get(i));
        holder.tabAdapter.selectPosition(i);
    }
}
