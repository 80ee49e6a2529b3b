package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.NewGoodDetailActivity;
import com.draratra.uisdk.base.BaseActivity;
import com.evlaza.library_comres.bean.Detail.GoodsDetailBean;

/** A long press on the good's title copies it. */
public class TitleLongClickListener implements View.OnLongClickListener {
    public final NewGoodDetailActivity activity;
    public final GoodsDetailBean goodsDetail;

    public TitleLongClickListener(NewGoodDetailActivity activity, GoodsDetailBean goodsDetail) {
        this.activity = activity;
        this.goodsDetail = goodsDetail;
    }

    @Override
    public boolean onLongClick(View v) {
        if (BaseActivity.copyToClipboard(goodsDetail.front_title)) {
            BaseActivity.showShortToast("标题已复制");
        }
        return true;
    }
}
