package unnamed;

import android.support.v4.view.ViewPager;

import com.draratra.uisdk.activity.others.PddActivity;
import com.draratra.uisdk.fragment.IndexSecondFragment;
import com.evlaza.library_comres.bean.Index.IndexSecondBean;

/** Paging the sessions of the PDD flash-sale window: marks the session's tab and reports the session shown. */
public class PageChangeListener5 implements ViewPager.OnPageChangeListener {
    public final PddActivity activity;
    public final IndexSecondBean.FastbuyBean fastbuy;
    public final IndexSecondFragment.FastbuyHolder holder;

    public PageChangeListener5(PddActivity activity, IndexSecondBean.FastbuyBean fastbuy, IndexSecondFragment.FastbuyHolder holder) {
        this.activity = activity;
        this.fastbuy = fastbuy;
        this.holder = holder;
    }

    @Override
    public void onPageSelected(int position) {
        if (position < fastbuy.floors.size()) {
            holder.tabAdapter.selectPosition(position);
            activity.trackFloorExposure(fastbuy.floors.get(position));
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
