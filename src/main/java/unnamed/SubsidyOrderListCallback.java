/*
 * Relays an order-list response to the presenter's view through onMainOrderListResult: on success
 * the flag is true only when the code is 0, so a delivered response with a nonzero code still
 * reports false along with its data.
 */
package unnamed;

import com.evlaza.library_comres.bean.CommBean;
import com.evlaza.library_comres.bean.order.SubsidyOrderListBean;

public class SubsidyOrderListCallback extends BaseCallback<CommBean<SubsidyOrderListBean>> {

    public final RequestPresenter host;

    public SubsidyOrderListCallback(RequestPresenter host) {
        this.host = host;
    }

    @Override
    public void onSuccess(CommBean<SubsidyOrderListBean> bean) {
        ((OrderListResultCallback) RequestPresenter.viewOf(host)).onMainOrderListResult(bean.data, bean.getCode(), bean.getCode() == 0, bean.getMessage());
    }

    @Override
    public void onFailure(int code, String message, Object data) {
        ((OrderListResultCallback) RequestPresenter.viewFor(host)).onMainOrderListResult(null, code, false, message);
    }
}
