package unnamed;

import com.evlaza.library_comres.bean.CommBean;
import com.evlaza.library_comres.bean.order.SubsidyOrderListBean;

/** Hands a page of share orders to the order list; success is code 0. */
public class SecondaryCallback extends BaseCallback<CommBean<SubsidyOrderListBean>> {

    public final RequestPresenter presenter;

    public SecondaryCallback(RequestPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(CommBean<SubsidyOrderListBean> bean) {
        ((OrderListResultCallback) RequestPresenter.currentViewOf(presenter))
                .onShareOrderListResult(bean.data, bean.getCode(), bean.getCode() == 0, bean.message);
    }

    @Override
    public void onFailure(int code, String message, Object extra) {
        ((OrderListResultCallback) RequestPresenter.attachedViewOf(presenter))
                .onShareOrderListResult(null, code, false, message);
    }
}
