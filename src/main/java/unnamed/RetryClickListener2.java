package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.SpecialActivity;

/** "No network, tap to retry" of the special page: loads the first page again. */
public class RetryClickListener2 implements View.OnClickListener {
    public final SpecialActivity activity;

    public RetryClickListener2(SpecialActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        SpecialActivity.getNoNetView(activity).setVisibility(View.GONE);
        activity.loadingLayout.setVisibility(View.VISIBLE);
        SpecialActivity.setPageIndex(activity, 0);
        activity.canLoadMore = true;
        SpecialActivity.getSeenGoodsIds(activity).clear();
        SpecialActivity.triggerLoad(activity);
    }
}
