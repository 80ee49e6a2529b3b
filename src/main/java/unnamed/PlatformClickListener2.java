package unnamed;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.draratra.uisdk.activity.SearchResultActivity;

/** A platform tab of the results: shows that platform's page (the page listener marks the tab). */
public class PlatformClickListener2 implements BaseQuickAdapter.d {
    public final SearchResultActivity activity;

    public PlatformClickListener2(SearchResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(BaseQuickAdapter adapter, View view, int position) {
        SearchResultActivity.getViewPager(activity).setCurrentItem(position);
    }
}
