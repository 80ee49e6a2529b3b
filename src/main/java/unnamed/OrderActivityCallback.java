/*
 * Refreshes the order list from the top: onRefresh resets the main views' page and offset to 0,
 * marks more data available, then requests the main data. onLoadMore is empty, so load-more
 * gestures do nothing here.
 */
package unnamed;

import android.support.annotation.NonNull;

import com.draratra.uisdk.activity.OrderActivity;

/**
 * 订单回调
 */
public class OrderActivityCallback implements OrderListener {
    public final OrderActivity activity;

    public OrderActivityCallback(OrderActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onRefresh(@NonNull ContextHolder source) {
        OrderActivity.MainViews.setPage(OrderActivity.getMainViews(activity), 0);
        OrderActivity.MainViews.setOffset(OrderActivity.getMainViews(activity), 0);
        OrderActivity.MainViews.setHasMore(OrderActivity.getMainViews(activity), true);
        OrderActivity.requestMain(activity);
    }

    @Override
    public void onLoadMore(@NonNull ContextHolder source) {

    }
}
