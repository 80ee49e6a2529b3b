package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.NewGoodDetailActivity;
import com.evlaza.library_comres.bean.Detail.GoodsDetailBean;

/**
 * The left button of the bottom bar: "分享赚" when the good pays a rebate, else the price, which
 * buys.
 */
public class SharePriceClickListener implements View.OnClickListener {
    public final NewGoodDetailActivity activity;
    public final GoodsDetailBean goodsDetail;
    public final float rebateMoney;

    public SharePriceClickListener(NewGoodDetailActivity activity, GoodsDetailBean goodsDetail, float rebateMoney) {
        this.activity = activity;
        this.goodsDetail = goodsDetail;
        this.rebateMoney = rebateMoney;
    }

    @Override
    public void onClick(View v) {
        if (rebateMoney > 0 && !goodsDetail.isBalance()) {
            NewGoodDetailActivity.share(activity);
        } else {
            activity.onBuyClick(true);
        }
    }
}
