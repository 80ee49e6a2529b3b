package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.draratra.uisdk.adapter.MaterialAdapter;
import com.draratra.uisdk.fragment.Material3Fragment;
import com.evlaza.library_comres.bean.MaterialBean;

/**
 * The goods of a material row: opens its link, or its detail page when it has none.
 */
public class GoodsClickListener implements View.OnClickListener {
    public final MaterialAdapter adapter;
    public final MaterialBean material;

    public GoodsClickListener(MaterialAdapter adapter, MaterialBean material) {
        this.adapter = adapter;
        this.material = material;
    }

    @Override
    public void onClick(View v) {
        if (material.goods == null) {
            return;
        }
        String link = !TextUtils.isEmpty(material.goods.jump_url) ? material.goods.jump_url
                : AppManager.SCHEME + "://goods?id=" + material.goods.item_id + "&type=" + material.goods.getType();
        AppManager.openLink(MaterialAdapter.accessContext(adapter), link, Material3Fragment.TAG);
    }
}
