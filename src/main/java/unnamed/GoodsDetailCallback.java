/*
 * Routes the goods-detail response to the view held by an ApiHolder2, fetched through that class's
 * static view accessors.
 */
package unnamed;

import com.evlaza.library_comres.bean.CommBean;
import com.evlaza.library_comres.bean.Detail.GoodsDetailBean;

/**
 * 回调代理.
 */
public class GoodsDetailCallback extends BaseCallback<CommBean<GoodsDetailBean>> {

    public final ApiHolder2 presenter;

    public GoodsDetailCallback(ApiHolder2 holder) {
        presenter = holder;
    }

    /**
     * Success is flagged only when the response code is 0; otherwise data, code and message still
     * reach the view with the flag false.
     */
    @Override
    public void onSuccess(CommBean<GoodsDetailBean> baseResultBean) {
        ((NewGoodDetailView) ApiHolder2.firstViewAccess(presenter)).onGoodsDetailLoaded(baseResultBean.data, baseResultBean.getCode(),
                baseResultBean.getCode() == 0, baseResultBean.getMessage());
    }

    /**
     * Failures pass null data and false, plus the error code and message.
     */
    @Override
    public void onFailure(int errorCode, String errorMsg, Object data) {
        ((NewGoodDetailView) ApiHolder2.secondViewAccess(presenter)).onGoodsDetailLoaded(null, errorCode,
                false, errorMsg);
    }
}
