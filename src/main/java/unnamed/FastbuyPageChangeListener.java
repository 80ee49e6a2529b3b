package unnamed;

import android.support.v4.view.ViewPager;

import com.draratra.uisdk.activity.FastbuyActivity;
import com.draratra.uisdk.activity.others.JDActivity;
import com.draratra.uisdk.fragment.IndexSecondFragment;
import com.evlaza.library_comres.bean.Index.IndexSecondBean;

/**
 * Paging flash-sale sessions. On the flash-sale screen: marks the session's tab and brings it into
 * view. In a flash-sale window of a platform page (JDActivity): marks the session's tab and
 * reports the session shown.
 */
public class FastbuyPageChangeListener implements ViewPager.OnPageChangeListener {
    public final Object host;
    public final IndexSecondBean.FastbuyBean fastbuy;
    public final IndexSecondFragment.FastbuyHolder holder;

    public FastbuyPageChangeListener(FastbuyActivity host) {
        this.host = host;
        this.fastbuy = null;
        this.holder = null;
    }

    public FastbuyPageChangeListener(JDActivity host, IndexSecondBean.FastbuyBean fastbuy, IndexSecondFragment.FastbuyHolder holder) {
        this.host = host;
        this.fastbuy = fastbuy;
        this.holder = holder;
    }

    @Override
    public void onPageSelected(int position) {
        if (host instanceof FastbuyActivity) {
            FastbuyActivity activity = (FastbuyActivity) host;
            FastbuyActivity.getTabAdapter(activity).setSelectedPosition(position);
            FastbuyActivity.scrollTabTo(activity, position);
        } else if (host instanceof JDActivity && position < fastbuy.floors.size()) {
            holder.tabAdapter.selectPosition(position);
            ((JDActivity) host).trackFloorShow(fastbuy.floors.get(position));
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
