package unnamed;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evlaza.library_comres.bean.GoodsBean;
import com.draratra.uisdk.fragment.FastbuyFragment;

public class FastbuyClickListener implements BaseQuickAdapter.d {
    public final FastbuyFragment fragment;

    public FastbuyClickListener(FastbuyFragment fragment) {
        this.fragment = fragment;
    }

    public void a(BaseQuickAdapter adapter, View view, int position) {
        GoodsBean item = (GoodsBean)adapter.c().get(position);
        // Items flagged as title open nothing; other items open their jump url with the fastbuy
        // tag.
        if (!item.isTitle) {
            AppManager.openLink(this.fragment.getContext(), item.jump_url, FastbuyFragment.fastbuyTag);
        }

    }
}
