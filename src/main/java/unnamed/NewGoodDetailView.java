package unnamed;

import com.evlaza.library_comres.bean.Detail.GoodsDetailBean;
import com.evlaza.library_comres.bean.Detail.TBDescBean;
import com.evlaza.library_comres.bean.Detail.TbGoodDetailBean;
import com.evlaza.library_comres.bean.ShareBean;
import com.evlaza.library_comres.bean.balance.BalanceTljBean;

/**
 * The goods detail screen (NewGoodDetailActivity) as its presenter (ApiHolder2) sees it.
 */
public interface NewGoodDetailView extends BaseView {
    /** flag is the reply code (or the failure status); ok is code 0. */
    void onGoodsDetailLoaded(GoodsDetailBean goodsDetail, int flag, boolean ok, String errorString);

    /** Taobao rates and seller; ok only when the mtop ret says SUCCESS. */
    void onTbDetailLoaded(TbGoodDetailBean tbGoodDetailBean, boolean ok, String errorString);

    void onDescLoaded(TBDescBean tbDescBean, boolean ok, String errorString);

    void onShareLoaded(ShareBean shareBean, boolean ok, String errorString);

    /** Reply of exchanging the red packet of a red-packet good (/activity/exchange). */
    void onBalanceTljLoaded(BalanceTljBean bean, boolean ok, int errorCode, String errorString);

    /** Reply of spending the balance on a balance good (/item/amountexchange). */
    void onBalanceTljResult(BalanceTljBean bean, boolean ok, int errorCode, String errorString);
}
