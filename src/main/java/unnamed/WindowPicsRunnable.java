package unnamed;

import com.draratra.uisdk.adapter.GoodsAdapter;
import com.draratra.uisdk.adapter.PicAdapter;
import com.draratra.uisdk.utils.PostEventUtils;
import com.evlaza.library_comres.bean.GoodsBean;
import com.evlaza.library_comres.bean.Index.PicsBean;
import com.evlaza.library_comres.bean.Index.WindowsBean;

/**
 * Runs once a picture window of a goods list is laid out: fills its grid with the window's
 * pictures at the width the row has, each picture opening its link (and reported).
 */
public class WindowPicsRunnable implements Runnable {
    public final GoodsAdapter adapter;
    public final WindowsBean window;
    public final GoodsAdapter.PicsHolder holder;
    public final GoodsBean goods;

    public WindowPicsRunnable(GoodsAdapter adapter, WindowsBean window, GoodsAdapter.PicsHolder holder, GoodsBean goods) {
        this.adapter = adapter;
        this.window = window;
        this.holder = holder;
        this.goods = goods;
    }

    @Override
    public void run() {
        int columns = Math.max(1, window.show_style);
        PicAdapter picAdapter = new PicAdapter(adapter.context, window.pics, columns, holder.picsRecycler.getWidth());
        picAdapter.setItemOnClickListener(new PicAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(PicsBean bean) {
                AppManager.openLink(adapter.context, bean.jump_url, adapter.eventPage);
                PostEventUtils.EventHeader header = new PostEventUtils.EventHeader(adapter.eventPage, "", "1", "", "2");
                PostEventUtils.EventItem item = new PostEventUtils.EventItem(header, "ad", new PostEventUtils.EventParams());
                item.extra = bean.extra;
                PostEventUtils.postEvent(item, true);
            }
        });
        holder.picsRecycler.setAdapter(picAdapter);
    }
}
