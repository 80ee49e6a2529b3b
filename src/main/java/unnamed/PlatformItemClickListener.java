package unnamed;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.draratra.uisdk.activity.SearchActivity;

/** Choosing the platform to search on (the row above the hot words); the hint follows it. */
public class PlatformItemClickListener implements BaseQuickAdapter.d {
    public final SearchActivity activity;

    public PlatformItemClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(BaseQuickAdapter adapter, View view, int position) {
        if (position < 0 || position >= activity.platforms.size()) {
            return;
        }
        activity.platformAdapter.selectPlatform(position);
        activity.platformIndex = position;
        activity.platformId = activity.platforms.get(position).id;
        SearchActivity.callUpdateSearchHint(activity);
    }
}
