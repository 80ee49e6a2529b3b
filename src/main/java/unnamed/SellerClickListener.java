package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.IntegralGoodDetailActivity;
import com.draratra.uisdk.activity.NewGoodDetailActivity;
import com.draratra.uisdk.utils.AlicJumpUtil;
import com.evlaza.library_comres.bean.Detail.TbGoodDetailBean;

/**
 * The shop card of a goods detail: opens the seller's shop through the trade SDK (by the shop id
 * when the seller data has one, else by the good). Hosts: NewGoodDetailActivity and
 * IntegralGoodDetailActivity (shopType "天猫"/"淘宝", the seller data).
 */
public class SellerClickListener implements View.OnClickListener {
    public final Object host;
    public final String shopType;
    public final TbGoodDetailBean.Seller seller;

    public SellerClickListener(NewGoodDetailActivity host) {
        this.host = host;
        this.shopType = null;
        this.seller = null;
    }

    public SellerClickListener(IntegralGoodDetailActivity host, String shopType, TbGoodDetailBean.Seller seller) {
        this.host = host;
        this.shopType = shopType;
        this.seller = seller;
    }

    @Override
    public void onClick(View v) {
        if (host instanceof NewGoodDetailActivity) {
            NewGoodDetailActivity activity = (NewGoodDetailActivity) host;
            AlicJumpUtil.openAlicDetailPage(activity, AlicJumpUtil.AlicJumpType.Shop, activity.goodId, null, activity.getPageName());
        } else if (host instanceof IntegralGoodDetailActivity && seller != null) {
            IntegralGoodDetailActivity activity = (IntegralGoodDetailActivity) host;
            AlicJumpUtil.openAlicDetailPage(activity, AlicJumpUtil.AlicJumpType.Shop, seller.shopId, null, activity.getPageName());
        }
    }
}
