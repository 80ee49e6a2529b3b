/*
 * Forwards a click on an album goods view to the item-click listener held by the given
 * SubGoodsAdapter, passing the bound AlbumGoodBean; the click is ignored while the adapter has no
 * listener.
 */
package unnamed;

import android.view.View;

import com.evlaza.library_comres.bean.GoodsBean;
import com.draratra.uisdk.adapter.SubGoodsAdapter;

public class AlbumGoodClickListener implements View.OnClickListener {
    public final SubGoodsAdapter adapter;
    public final GoodsBean.AlbumGoodBean bean;

    public AlbumGoodClickListener(SubGoodsAdapter adapter, GoodsBean.AlbumGoodBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View view) {
        if (SubGoodsAdapter.getListener(this.adapter) != null) {
            SubGoodsAdapter.getListener(this.adapter).onItemClick(this.bean);
        }
    }
}
