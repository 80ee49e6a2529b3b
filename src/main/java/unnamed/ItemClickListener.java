package unnamed;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.draratra.uisdk.fragment.GoodListFragment;
import com.draratra.uisdk.fragment.IntegralListFragment;
import com.draratra.uisdk.fragment.SearchResultFragment;
import com.draratra.uisdk.utils.PostEventUtils;
import com.evlaza.library_comres.bean.GoodsBean;

/**
 * A goods row of a result list: opens the goods' link and reports the tap with the row's place.
 * Host: SearchResultFragment (other hosts add their constructor and branch).
 */
public class ItemClickListener implements BaseQuickAdapter.d {
    public final Object host;

    public ItemClickListener(SearchResultFragment host) {
        this.host = host;
    }

    public ItemClickListener(GoodListFragment host) {
        this.host = host;
    }

    public ItemClickListener(IntegralListFragment host) {
        this.host = host;
    }

    @Override
    public void a(BaseQuickAdapter adapter, View view, int position) {
        Object item = adapter.getItem(position);
        if (item instanceof GoodsBean && host instanceof GoodListFragment) {
            AppManager.openLink(((GoodListFragment) host).getContext(), ((GoodsBean) item).jump_url, GoodListFragment.getGoodListTag());
            return;
        }
        if (item instanceof GoodsBean && host instanceof IntegralListFragment) {
            // A coin-mall goods row opens its detail (taohuitao://integral/<id>).
            AppManager.openLink(((IntegralListFragment) host).getContext(), ((GoodsBean) item).jump_url, IntegralListFragment.signParamKey);
            return;
        }
        if (!(item instanceof GoodsBean) || !(host instanceof SearchResultFragment)) {
            return;
        }
        SearchResultFragment fragment = (SearchResultFragment) host;
        GoodsBean goods = (GoodsBean) item;
        AppManager.openLink(fragment.getContext(), goods.jump_url, SearchResultFragment.SOURCE_PAGE_NAME);
        PostEventUtils.EventHeader header = new PostEventUtils.EventHeader(SearchResultFragment.SOURCE_PAGE_NAME,
                fragment.sessionId, "1", fragment.sourcePage, "2");
        PostEventUtils.EventParams params = new PostEventUtils.EventParams();
        params.position = String.valueOf(position + 1);
        params.itemid = goods.tb_item_id;
        params.query = fragment.searchWord;
        PostEventUtils.EventItem event = new PostEventUtils.EventItem(header, "goods", params);
        event.extra = goods.extra;
        PostEventUtils.postEvent(event, true);
    }
}
