/*
 * Handles pull-to-refresh and load-more for the special activity page; both end in triggerLoad.
 */
package unnamed;

import android.support.annotation.NonNull;

import com.draratra.uisdk.activity.SpecialActivity;

public class SpecialActivityListener implements OrderListener {

    public final SpecialActivity activity;

    public SpecialActivityListener(SpecialActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(@NonNull ContextHolder holder) {
        // Refresh restarts from page index 0, re-enables loading more and clears the seen goods
        // ids before loading, so the list is rebuilt from its first page.
        SpecialActivity.setPageIndex(activity,0);
        activity.canLoadMore=true;
        SpecialActivity.getSeenGoodsIds(activity).clear();
        SpecialActivity.triggerLoad(activity);

    }

    @Override
    public void onLoadMore(@NonNull ContextHolder holder) {
        SpecialActivity.triggerLoad(activity);
    }
}
