package unnamed;

import com.evlaza.library_comres.bean.Detail.GoodsDetailBean;
import com.evlaza.library_comres.bean.Detail.TBDescBean;
import com.evlaza.library_comres.bean.Detail.TbGoodDetailBean;
import com.evlaza.library_comres.bean.integral.ExchangeCouponBean;

/** A coin-mall good: its detail, the exchange result, its Taobao rates and description. */
public interface IntegralGoodDetailView extends BaseView {
    void onDetailLoaded(GoodsDetailBean detail, int errCode, boolean result, String msg);

    void onExchangeResult(ExchangeCouponBean coupon, int code, boolean result, String msg);

    void onEvalLoaded(TbGoodDetailBean evalBean, boolean result, String msg);

    void onDescLoaded(TBDescBean result, boolean success, String msg);
}
