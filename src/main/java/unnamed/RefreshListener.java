package unnamed;

import android.support.annotation.NonNull;

import com.draratra.uisdk.activity.FloorActivity;
import com.draratra.uisdk.activity.IntegralGoodDetailActivity;
import com.draratra.uisdk.activity.PromotionActivity;
import com.draratra.uisdk.fragment.GoodListFragment;
import com.draratra.uisdk.fragment.IndexSecondFragment;
import com.draratra.uisdk.fragment.IntegralListFragment;
import com.draratra.uisdk.fragment.SearchResultFragment;
import com.draratra.uisdk.fragment.UserCenterFragment;

/**
 * Pull-to-refresh and load-more of a page's list: refresh reloads the first page, load-more asks
 * for the next one. The host stops the refresh indicator when its data arrives.
 */
public class RefreshListener implements OrderListener {

    public final Object host;

    public RefreshListener(FloorActivity host) { this.host = host; }

    public RefreshListener(PromotionActivity host) { this.host = host; }

    public RefreshListener(IntegralGoodDetailActivity host) { this.host = host; }

    public RefreshListener(UserCenterFragment host) { this.host = host; }

    public RefreshListener(SearchResultFragment host) { this.host = host; }

    public RefreshListener(GoodListFragment host) { this.host = host; }

    public RefreshListener(IndexSecondFragment host) { this.host = host; }

    public RefreshListener(IntegralListFragment host) { this.host = host; }

    @Override
    public void onRefresh(@NonNull ContextHolder refreshLayout) {
        if (host instanceof FloorActivity) {
            FloorActivity.callLoadData((FloorActivity) host, false);
        } else if (host instanceof PromotionActivity) {
            PromotionActivity.callApplyState((PromotionActivity) host, false, false);
        } else if (host instanceof IntegralGoodDetailActivity) {
            ((IntegralGoodDetailActivity) host).loadData(false);
        } else if (host instanceof UserCenterFragment) {
            UserCenterFragment.callLoadData((UserCenterFragment) host, false, true);
        } else if (host instanceof SearchResultFragment) {
            ((SearchResultFragment) host).refresh();
        } else if (host instanceof GoodListFragment) {
            ((GoodListFragment) host).reload();
        } else if (host instanceof IndexSecondFragment) {
            ((IndexSecondFragment) host).clearAndReload();
        } else if (host instanceof IntegralListFragment) {
            IntegralListFragment fragment = (IntegralListFragment) host;
            IntegralListFragment.setOffset(fragment, 0);
            IntegralListFragment.setHasMore(fragment, true);
            IntegralListFragment.loadMore(fragment);
        }
    }

    @Override
    public void onLoadMore(@NonNull ContextHolder refreshLayout) {
        if (host instanceof FloorActivity) {
            FloorActivity.callLoadNextPage((FloorActivity) host);
        } else if (host instanceof UserCenterFragment) {
            UserCenterFragment.callDispatchTabSelection((UserCenterFragment) host);
        } else if (host instanceof SearchResultFragment) {
            SearchResultFragment.callLoadData((SearchResultFragment) host);
        } else if (host instanceof GoodListFragment) {
            GoodListFragment.loadData((GoodListFragment) host, false);
        } else if (host instanceof IndexSecondFragment) {
            IndexSecondFragment.callUpdateChannelPage((IndexSecondFragment) host);
        } else if (host instanceof IntegralListFragment) {
            IntegralListFragment.loadMore((IntegralListFragment) host);
        }
    }
}
