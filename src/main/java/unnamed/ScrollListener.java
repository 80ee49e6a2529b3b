package unnamed;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.draratra.uisdk.activity.IntegralGoodDetailActivity;
import com.draratra.uisdk.fragment.GoodListFragment;
import com.draratra.uisdk.fragment.IntegralListFragment;
import com.draratra.uisdk.fragment.SearchResultFragment;
import com.draratra.uisdk.utils.PostEventUtils;
import com.evlaza.library_comres.bean.GoodsBean;

import java.util.List;

/**
 * Scrolling a result list: the "back to top" button shows once the first rows are out of sight,
 * and every goods row that comes into view is reported once ("goods" exposure, with its place).
 * Host: SearchResultFragment (other hosts add their constructor and branch).
 */
public class ScrollListener extends RecyclerView.OnScrollListener {
    /** Rows scrolled past before the button shows. */
    public static final int GO_TOP_AFTER = 4;

    public final Object host;

    public ScrollListener(SearchResultFragment host) {
        this.host = host;
    }

    /** A goods tab: the next page loads when the last rows come into view. */
    public ScrollListener(GoodListFragment host, LinearLayoutManager manager) {
        this.host = host;
    }

    /** A coin-mall channel: the next page loads near the end; the distance goes to the sign page. */
    public ScrollListener(IntegralListFragment host, LinearLayoutManager manager) {
        this.host = host;
    }

    /** The coin goods detail: its solid title bar fades in as the header scrolls away. */
    public ScrollListener(IntegralGoodDetailActivity host) {
        this.host = host;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (host instanceof GoodListFragment || host instanceof IntegralListFragment || host instanceof IntegralGoodDetailActivity) {
            onListScrolled(recyclerView);
            return;
        }
        if (!(host instanceof SearchResultFragment) || !(recyclerView.getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        SearchResultFragment fragment = (SearchResultFragment) host;
        LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int first = manager.findFirstVisibleItemPosition();
        int last = manager.findLastVisibleItemPosition();
        fragment.goTopView.setVisibility(first > GO_TOP_AFTER ? View.VISIBLE : View.GONE);

        List data = fragment.goodsAdapter.c();
        int header = fragment.goodsAdapter.j();
        for (int i = Math.max(0, first - header); i <= last - header && i < data.size(); i++) {
            GoodsBean goods = (GoodsBean) data.get(i);
            if (goods == null || !fragment.seenIds.add("goods_" + goods.tb_item_id)) {
                continue;
            }
            PostEventUtils.EventHeader eventHeader = new PostEventUtils.EventHeader(SearchResultFragment.SOURCE_PAGE_NAME,
                    fragment.sessionId, "0", fragment.sourcePage, "1");
            PostEventUtils.EventParams params = new PostEventUtils.EventParams();
            params.position = String.valueOf(i + 1);
            params.itemid = goods.tb_item_id;
            params.query = fragment.searchWord;
            PostEventUtils.EventItem event = new PostEventUtils.EventItem(eventHeader, "goods", params);
            event.extra = goods.extra;
            PostEventUtils.addEvent(fragment.getContext(), event);
        }
    }

    /** Near the end of a list: the last five rows are in view. */
    private static boolean nearEnd(RecyclerView recyclerView, LinearLayoutManager manager) {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        return adapter != null && manager.findLastVisibleItemPosition() >= adapter.getItemCount() - 5;
    }

    private void onListScrolled(RecyclerView recyclerView) {
        if (!(recyclerView.getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int first = manager.findFirstVisibleItemPosition();
        if (first < 0) {
            return;
        }
        if (host instanceof GoodListFragment) {
            GoodListFragment fragment = (GoodListFragment) host;
            GoodListFragment.getGoTopView(fragment).setVisibility(first > GO_TOP_AFTER ? View.VISIBLE : View.GONE);
            if (GoodListFragment.getGoodsListBean(fragment) != null && GoodListFragment.checkCanLoadMore(fragment)
                    && nearEnd(recyclerView, manager)) {
                GoodListFragment.loadData(fragment, false);
            }
        } else if (host instanceof IntegralListFragment) {
            IntegralListFragment fragment = (IntegralListFragment) host;
            if (IntegralListFragment.getSpecialBean(fragment) != null && IntegralListFragment.isHasMore(fragment)
                    && nearEnd(recyclerView, manager)) {
                IntegralListFragment.loadMore(fragment);
            }
            fragment.onScrolled(recyclerView.computeVerticalScrollOffset());
        } else if (host instanceof IntegralGoodDetailActivity) {
            IntegralGoodDetailActivity activity = (IntegralGoodDetailActivity) host;
            View header = IntegralGoodDetailActivity.accessHeaderView(activity);
            if (header == null) {
                return;
            }
            activity.scrollDistance = activity.getScrollOffset();
            float alpha = Math.min(1f, activity.scrollDistance / (float) Math.max(1, header.getHeight() / 2));
            View title = IntegralGoodDetailActivity.accessTitleView2(activity);
            title.setAlpha(alpha);
            title.setVisibility(alpha > 0f ? View.VISIBLE : View.GONE);
            IntegralGoodDetailActivity.accessBackButton(activity).setVisibility(alpha >= 1f ? View.GONE : View.VISIBLE);
        }
    }
}
