package unnamed;

import android.support.annotation.NonNull;

import com.draratra.uisdk.activity.BalanceConversionActivity;

/** Pull-to-refresh and load-more of the balance goods: refresh starts again from the first page. */
public class RefreshListener3 implements OrderListener {
    public final BalanceConversionActivity activity;

    public RefreshListener3(BalanceConversionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(@NonNull ContextHolder refreshLayout) {
        BalanceConversionActivity.setOffset(activity, 0);
        BalanceConversionActivity.setRequestOffset(activity, 0);
        BalanceConversionActivity.setHasMore(activity, true);
        BalanceConversionActivity.getSeenIds(activity).clear();
        BalanceConversionActivity.loadGoods(activity, false);
    }

    @Override
    public void onLoadMore(@NonNull ContextHolder refreshLayout) {
        BalanceConversionActivity.loadGoods(activity, false);
    }
}
