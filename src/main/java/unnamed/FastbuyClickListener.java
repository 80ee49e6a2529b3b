/*
 * Click handler with two uses, each chosen by its constructor. Method a reads only fragment, which
 * only the first constructor sets, and opens a goods row's link. onClick reads only indexFragment
 * and bean, which only the second constructor sets, and reports the fastbuy item's extra and jump
 * link.
 */
package unnamed;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evlaza.library_comres.bean.GoodsBean;
import com.evlaza.library_comres.bean.Index.IndexSecondBean;
import com.draratra.uisdk.fragment.FastbuyFragment;
import com.draratra.uisdk.fragment.IndexSecondFragment;

public class FastbuyClickListener implements BaseQuickAdapter.d, View.OnClickListener {
    public final FastbuyFragment fragment;
    public final IndexSecondFragment indexFragment;
    public final IndexSecondBean.FastbuyBean bean;

    public FastbuyClickListener(FastbuyFragment fragment) {
        this.fragment = fragment;
        this.indexFragment = null;
        this.bean = null;
    }

    public FastbuyClickListener(IndexSecondFragment fragment, IndexSecondBean.FastbuyBean bean) {
        this.fragment = null;
        this.indexFragment = fragment;
        this.bean = bean;
    }

    public void a(BaseQuickAdapter adapter, View view, int position) {
        // The adapter's data list is indexed by the clicked position. Title rows do nothing; other
        // rows open their jump_url tagged with the fastbuy tag.
        GoodsBean item = (GoodsBean)adapter.c().get(position);
        if (!item.isTitle) {
            AppManager.openLink(this.fragment.getContext(), item.jump_url, FastbuyFragment.fastbuyTag);
        }

    }

    @Override
    public void onClick(View view) {
        IndexSecondFragment fragment = this.indexFragment;
        IndexSecondBean.FastbuyBean bean = this.bean;
        IndexSecondFragment.trackFastbuyClick(fragment, bean.extra, bean.jump_url);
    }
}
