/*
 * When the pager settles on a page, posts a "navigation" event naming that page's channel. It then
 * moves the selection of both tab adapters to that position and scrolls the tabs to it. The scroll
 * and scroll-state callbacks do nothing.
 */
package unnamed;

import android.support.v4.view.ViewPager;

import com.draratra.uisdk.activity.others.PddHomeActivity;
import com.draratra.uisdk.utils.PostEventUtils;

public class PageChangeListener6 implements ViewPager.OnPageChangeListener {

    public final PddHomeActivity activity;

    public PageChangeListener6(PddHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

        PostEventUtils.EventHeader header = new PostEventUtils.EventHeader(PddHomeActivity.getStaticPageName(), activity.pageId, "0", activity.sourcePage, "2");

        PostEventUtils.EventParams mParams = new PostEventUtils.EventParams();
        // The page position indexes the home bean's channel list directly, so pages must match
        // channels one to one. A position past the list throws before the tabs are updated.
        mParams.channel = PddHomeActivity.getHomeBean(activity).channels.get(position).channel_name;

        PostEventUtils.EventItem item = new PostEventUtils.EventItem(header, "navigation", mParams);
        PostEventUtils.postEvent(item, true);


        activity.tabAdapter.selectPosition(position);
        activity.tabAdapter2.selectPosition(position);

        PddHomeActivity.scrollTabs(activity, position);

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

}
