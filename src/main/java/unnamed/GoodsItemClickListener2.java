/*
 * Click handler for a goods album entry: it opens the entry's jump link from the adapter's host
 * context and then posts a tracking event for the click. The page name comes from the host when it
 * is a BaseActivity and stays empty otherwise.
 */
package unnamed;

import android.view.View;

import com.evlaza.library_comres.bean.GoodsBean;
import com.draratra.uisdk.adapter.GoodsAdapter;
import com.draratra.uisdk.base.BaseActivity;
import com.draratra.uisdk.utils.PostEventUtils;

public class GoodsItemClickListener2 implements View.OnClickListener {
    public final GoodsAdapter adapter;
    public final GoodsBean.AlbumBean album;
    public final GoodsBean        goods;
    public final GoodsAdapter.GGHolder holder;

    public GoodsItemClickListener2(GoodsAdapter adapter, GoodsBean.AlbumBean album, GoodsBean goods, GoodsAdapter.GGHolder holder) {
        this.adapter = adapter;
        this.album = album;
        this.goods = goods;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        String pageName = "";
        if (GoodsAdapter.getHostContext1(adapter) instanceof BaseActivity) {
            pageName = ((BaseActivity) GoodsAdapter.getHostContext2(adapter)).getPageName();
        }
        AppManager.openLink(GoodsAdapter.getHostContext3(adapter),album.jump_url,pageName);
        // Building and sending the event is wrapped so that any exception is printed and does not
        // undo or affect the link that was already opened.
        try {
            PostEventUtils.EventHeader header = new PostEventUtils.EventHeader(pageName, GoodsAdapter.getEventSpm1(adapter),
                    "1", GoodsAdapter.getEventSpm2(adapter), "2");
            PostEventUtils.EventParams params = new PostEventUtils.EventParams();
            params.mallid = goods.special_id;
            // The position is one-based and excludes header rows: adapter position 5 with 2 header
            // views gives 5 - 2 + 1 = 4.
            params.position = String.valueOf(holder.getAdapterPosition() - adapter.getHeaderLayoutCount() + 1);
            params.channel = GoodsAdapter.getEventSpm3(adapter);
            PostEventUtils.EventItem eventItem = new PostEventUtils.EventItem(header, "mall", params);
            eventItem.extra = this.goods.extra;
            PostEventUtils.postEvent(eventItem, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
