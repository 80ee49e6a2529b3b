/*
 * Handles a product chosen from a list. It logs an analytics event, remembers the chosen goods on
 * the activity, opens the goods' jump link, and posts a tracking event.
 */
package unnamed;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evlaza.library_comres.bean.GoodsBean;
import com.draratra.uisdk.activity.SpecialActivity;
import com.draratra.uisdk.utils.PostEventUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class ProductListClickListener implements BaseQuickAdapter.d {
    public final SpecialActivity activity;

    public ProductListClickListener(SpecialActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        Map<String, String> analytics = new HashMap();
        // Positions are reported one-based: for i = 0 the event records "1".
        analytics.put("product-list-position", i + 1 + "");
        MobclickAgent.onEvent(activity, "eb_product-list", analytics);

        // The chosen item is read at index i of baseQuickAdapter.c() and stored on the activity
        // before selectedGoods is used below.
        activity.selectedGoods = (GoodsBean) baseQuickAdapter.c().get(i);
        int index = i + 1;
        AppManager.openLink(activity, activity.selectedGoods.jump_url, activity.sourcePage);
        PostEventUtils.EventHeader header = new PostEventUtils.EventHeader(SpecialActivity.pageName, activity.pageId, "1", activity.sourcePage, "2");
        PostEventUtils.EventParams params = new PostEventUtils.EventParams();
        params.position = String.valueOf(index);
        params.itemid = activity.selectedGoods.tb_item_id;
        // The tracking item is built from the page header and from params carrying the same
        // one-based position and the item id, with the goods' extra data attached.
        PostEventUtils.EventItem item = new PostEventUtils.EventItem(header, "goods", params);
        item.extra = activity.selectedGoods.extra;
        PostEventUtils.postEvent(item, true);
    }
}
