/*
 * Passes the result of a goods-detail request to the holder's NewGoodDetailView. On success it
 * passes the bean's data, code and message, with the success flag true only when the code is 0. On
 * failure it passes null data and false.
 */
package unnamed;

import com.evlaza.library_comres.bean.CommBean;
import com.evlaza.library_comres.bean.Detail.GoodsDetailBean;

public class ProxyBeanCallback extends BaseCallback<CommBean<GoodsDetailBean>> {

    public final ApiHolder2 holder;

    public ProxyBeanCallback(ApiHolder2 holder) {
        this.holder = holder;

    }

    @Override
    public void onSuccess(CommBean<GoodsDetailBean> commonBean) {
        ((NewGoodDetailView) ApiHolder2.getCallbackView(holder)).onGoodsDetailLoaded(commonBean.data, commonBean.getCode(), commonBean.getCode() == 0, commonBean.getMessage());
    }

    /**
     * The failure path gets its view from getCallbackViewAlt, and that view must also be a
     * NewGoodDetailView or the cast throws.
     */
    @Override
    public void onFailure(int code, String msg, Object data) {
        ((NewGoodDetailView) ApiHolder2.getCallbackViewAlt(holder)).onGoodsDetailLoaded(null, code,
                false, msg);
    }
}
