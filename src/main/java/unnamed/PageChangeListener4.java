package unnamed;

import android.support.v4.view.ViewPager;

import com.draratra.uisdk.activity.SearchResultActivity;
import com.draratra.uisdk.utils.PostEventUtils;

/** Swiping the results to another platform moves the platform tab with it (and reports the tab). */
public class PageChangeListener4 extends ViewPager.SimpleOnPageChangeListener {
    public final SearchResultActivity activity;

    public PageChangeListener4(SearchResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        if (SearchResultActivity.getSelectedIndex(activity) == position) {
            return;
        }
        SearchResultActivity.setSelectedIndex(activity, position);
        SearchResultActivity.getPlatformAdapter(activity).selectPlatform(position);
        PostEventUtils.EventHeader header = new PostEventUtils.EventHeader(SearchResultActivity.PAGE_NAME, activity.pageId, "1", activity.sourcePage, "2");
        PostEventUtils.EventParams params = new PostEventUtils.EventParams();
        params.position = String.valueOf(position);
        params.query = SearchResultActivity.getSearchWord(activity);
        PostEventUtils.postEvent(new PostEventUtils.EventItem(header, "platform", params), true);
    }
}
