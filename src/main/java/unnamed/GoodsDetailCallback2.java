/*
 * Passes a goods-detail response to a view taken from the holder: on success the data, the raw
 * code, whether the code is 0 and the message; on failure null, the code, false and the failure
 * message.
 */
package unnamed;

import com.evlaza.library_comres.bean.CommBean;
import com.evlaza.library_comres.bean.Detail.GoodsDetailBean;

public class GoodsDetailCallback2 extends BaseCallback<CommBean<GoodsDetailBean>> {
    public final ApiHolder2 presenter;

    public GoodsDetailCallback2(ApiHolder2 apiHolder2) {
        this.presenter = apiHolder2;
    }

    @Override
    public void onSuccess(CommBean<GoodsDetailBean> datum) {
        ((NewGoodDetailView) ApiHolder2.getDetailView(presenter)).onGoodsDetailLoaded(datum.data, datum.getCode(), datum.getCode() == 0, datum.getMessage());
    }

    @Override
    public void onFailure(int code, String msg, Object data) {
        ((NewGoodDetailView) ApiHolder2.getErrorView(presenter)).onGoodsDetailLoaded(null, code, false, msg);
    }
}
