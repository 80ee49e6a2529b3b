package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.IntegralGoodDetailActivity;
import com.draratra.uisdk.weight.CommonDialog;
import com.evlaza.library_comres.bean.Detail.GoodsDetailBean;

/** The "?" by a coin-mall good's prices: what the coins price and the struck-out price mean. */
public class PriceExplainClickListener implements View.OnClickListener {
    public final IntegralGoodDetailActivity activity;
    public final GoodsDetailBean detail;

    public PriceExplainClickListener(IntegralGoodDetailActivity activity, GoodsDetailBean detail) {
        this.activity = activity;
        this.detail = detail;
    }

    @Override
    public void onClick(View v) {
        String price = "2".equals(detail.exchange_type)
                ? detail.score + "金币+¥" + detail.after_coupon_price : detail.score + "金币";
        final CommonDialog dialog = new CommonDialog(activity);
        dialog.setTitleText("价格说明")
                .setContent("兑换价：" + price + "\n划线价：¥" + detail.zk_final_price + "，为商品在淘宝的售价，仅供参考。")
                .setSingleButton(true)
                .setConfirmButton("知道了", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
        activity.addDialog(dialog);
        dialog.show();
    }
}
