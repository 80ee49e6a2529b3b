package unnamed;

import android.support.v7.widget.RecyclerView;

import com.draratra.uisdk.activity.NewGoodDetailActivity;

/**
 * Scrolling the goods detail fades the transparent title bar into the solid one (over the first
 * 200 dp) and selects the "详情" tab once the description reaches the title bar.
 */
public class DetailScrollListener extends RecyclerView.OnScrollListener {
    public final NewGoodDetailActivity activity;

    public DetailScrollListener(NewGoodDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int distance = activity.getScrollDistance();
        if (distance < 0) {
            return;
        }
        float alpha = Math.min(1f, distance / (float) ImageLoader.dp2px(activity, 200));
        activity.titleHolder.linTitle.setAlpha(alpha);
        activity.titleHolder.relTitle.setAlpha(1 - alpha);
        if (activity.llWebRoot != null) {
            boolean inDetail = distance >= activity.llWebRoot.getTop() - activity.titleHolder.linTitle.getHeight();
            NewGoodDetailActivity.selectTab(activity, inDetail ? 1 : 0);
        }
    }
}
