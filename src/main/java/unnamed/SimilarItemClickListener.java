package unnamed;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.draratra.uisdk.activity.NewGoodDetailActivity;
import com.draratra.uisdk.adapter.SimilarAdapter;
import com.evlaza.library_comres.bean.Detail.GoodsDetailBean;

/** A similar good under the detail: opens that good. */
public class SimilarItemClickListener implements BaseQuickAdapter.d {
    public final NewGoodDetailActivity activity;
    public final SimilarAdapter adapter;

    public SimilarItemClickListener(NewGoodDetailActivity activity, SimilarAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public void a(BaseQuickAdapter quickAdapter, View view, int position) {
        GoodsDetailBean.SimilarGood good = adapter.getItem(position);
        if (good != null) {
            AppManager.openLink(activity, good.jump_url, activity.getPageName());
        }
    }
}
