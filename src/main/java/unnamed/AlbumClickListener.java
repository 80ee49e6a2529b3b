/*
 * Handles a tap on one item inside a goods card's album. It first opens the item's jump_url in the
 * adapter's host context, then posts a "mall" click event carrying the card's special_id, its
 * position and the item's place in the album. Any exception while the event is built or posted is
 * caught and printed, so it cannot undo the link that was already opened.
 */
package unnamed;

import com.evlaza.library_comres.bean.GoodsBean;
import com.draratra.uisdk.adapter.GoodsAdapter;
import com.draratra.uisdk.adapter.SubGoodsAdapter;
import com.draratra.uisdk.utils.PostEventUtils;

public class AlbumClickListener implements SubGoodsAdapter.OnItemClickListener {

    public final GoodsAdapter adapter;
    public final GoodsBean bean;
    public final GoodsAdapter.GGHolder holder;

    public AlbumClickListener(GoodsAdapter adapter, GoodsBean bean, GoodsAdapter.GGHolder holder) {
        this.adapter = adapter;
        this.bean = bean;
        this.holder = holder;

    }

    @Override
    public void onItemClick(GoodsBean.AlbumGoodBean albumGoodBean) {
        AppManager.openLink(GoodsAdapter.getHostContext9(adapter), albumGoodBean.jump_url, GoodsAdapter.getEventPage(adapter));

        try {
            PostEventUtils.EventHeader header = new PostEventUtils.EventHeader(GoodsAdapter.getEventPage(adapter), GoodsAdapter.getEventSpm1(adapter), "1", GoodsAdapter.getEventSpm2(adapter), "2");
            PostEventUtils.EventParams params = new PostEventUtils.EventParams();

            params.mallid = bean.special_id;
            // The adapter position minus the header rows, plus one, gives the card's 1-based data
            // position; for example adapter position 5 with 2 headers gives "4".
            params.position = String.valueOf(holder.getAdapterPosition() - adapter.getHeaderCount() + 1);

            // This is the item's 1-based index in the album list. indexOf returns -1 for an item
            // not in the list, which gives "0".
            params.sub_pos = String.valueOf(bean.album.item_list.indexOf(albumGoodBean) + 1);
            params.channel = GoodsAdapter.getEventSpm3(adapter);

            PostEventUtils.EventItem item = new PostEventUtils.EventItem(header, "mall", params);
            item.extra = albumGoodBean.extra;

            PostEventUtils.postEvent(item, true);
        }catch (Exception e) {
            e.printStackTrace();
        }

    }

}
