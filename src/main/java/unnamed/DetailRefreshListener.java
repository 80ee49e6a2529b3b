package unnamed;

import com.draratra.uisdk.activity.NewGoodDetailActivity;

/** Pull to refresh on the goods detail: loads the detail again, without the loading page. */
public class DetailRefreshListener implements EventListener {
    public final NewGoodDetailActivity activity;

    public DetailRefreshListener(NewGoodDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEvent(ContextHolder refreshLayout) {
        NewGoodDetailActivity.reload(activity, false);
    }
}
