/*
 * When a goods item on a special page is tapped, logs an analytics event, opens the item's jump
 * link with the page's source, and posts a tracking event.
 */
package unnamed;

import android.view.View;

import com.evlaza.library_comres.bean.GoodsBean;
import com.draratra.uisdk.activity.SpecialActivity;
import com.draratra.uisdk.utils.PostEventUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class SpecialGoodsClickListener implements View.OnClickListener {
    public final SpecialActivity activity;
    public final GoodsBean bean;

    public SpecialGoodsClickListener(SpecialActivity activity, GoodsBean bean) {
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    public void onClick(View view) {
        //增加数据统计代码
        Map<String, String> maps = new HashMap <>();
        // The list position is always reported as "0", whatever item was tapped.
        maps.put("product-list-position", "0");
        MobclickAgent.onEvent(activity, "eb_product-list", maps);
        AppManager.openLink(activity, bean.jump_url, activity.sourcePage);
        PostEventUtils.EventHeader header = new PostEventUtils.EventHeader(SpecialActivity.pageName, activity.pageId, "1", activity.sourcePage, "2");
        PostEventUtils.EventParams params = new PostEventUtils.EventParams();
        // The special page's id is sent as the mall id, and the goods' item id as the item id,
        // both as strings.
        params.mallid = String.valueOf(SpecialActivity.getSpecialId(activity));
        params.itemid = String.valueOf(bean.tb_item_id);
        PostEventUtils.EventItem item = new PostEventUtils.EventItem(header, "maingoods", params);
        // The bean's extra payload rides along with the event, and what the true flag controls is
        // left to postEvent.
        item.extra = bean.extra;
        PostEventUtils.postEvent(item, true);
    }
}
