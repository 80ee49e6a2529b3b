package unnamed;

import android.support.v4.view.ViewPager;

import com.draratra.uisdk.activity.others.JDHomeActivity;
import com.draratra.uisdk.utils.PostEventUtils;

/**
 * Paging the channels of the JD / Vipshop / Suning home selects the channel's tab in both tab rows,
 * brings it near the middle and reports the channel shown.
 */
public class PageChangeListener2 implements ViewPager.OnPageChangeListener {
    public final JDHomeActivity activity;

    public PageChangeListener2(JDHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        activity.currentPage = position;
        activity.tabAdapter.selectPosition(position);
        activity.tabAdapter2.selectPosition(position);
        JDHomeActivity.scrollTabs(activity, position);
        if (activity.homeBean != null && activity.homeBean.channels != null && position < activity.homeBean.channels.size()) {
            PostEventUtils.EventHeader header = new PostEventUtils.EventHeader(activity.getPageName(), activity.pageId, "1", activity.sourcePage, "2");
            PostEventUtils.EventParams params = new PostEventUtils.EventParams();
            params.position = String.valueOf(position + 1);
            params.channel = activity.homeBean.channels.get(position).channel_id;
            PostEventUtils.postEvent(new PostEventUtils.EventItem(header, "navigation", params), true);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
