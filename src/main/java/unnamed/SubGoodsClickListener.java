/*
 * Click handler bound to one album goods item; it forwards the click, with that bean, to the
 * adapter's item listener.
 */
package unnamed;

import android.view.View;

import com.evlaza.library_comres.bean.GoodsBean;
import com.draratra.uisdk.adapter.SubGoodsAdapter;

public class SubGoodsClickListener implements View.OnClickListener {
    public final SubGoodsAdapter adapter;
    public final GoodsBean.AlbumGoodBean bean;

    public SubGoodsClickListener(SubGoodsAdapter adapter, GoodsBean.AlbumGoodBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        // The adapter's listener may be unset; then the click is ignored rather than dereferencing
        // null.
        if (SubGoodsAdapter.getListener(adapter) != null) {
            SubGoodsAdapter.getListener(adapter).onItemClick(bean);
        }
    }
}
