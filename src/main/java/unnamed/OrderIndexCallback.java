package unnamed;

import com.evlaza.library_comres.bean.CommBean;
import com.evlaza.library_comres.bean.order.FindOrderIndexBean;

/** Hands a platform's find-order guide to its page, with the platform it was asked for. */
public class OrderIndexCallback extends BaseCallback<CommBean<FindOrderIndexBean>> {

    public final CommPresenter presenter;
    public final int orderSrc;

    public OrderIndexCallback(CommPresenter presenter, int orderSrc) {
        this.presenter = presenter;
        this.orderSrc = orderSrc;
    }

    @Override
    public void onSuccess(CommBean<FindOrderIndexBean> bean) {
        ((FindOrderView) CommPresenter.getHeaderView(presenter))
                .showFindOrderIndex(bean.data, orderSrc, bean.getCode(), bean.getCode() == 0, bean.message);
    }

    @Override
    public void onFailure(int code, String message, Object extra) {
        ((FindOrderView) CommPresenter.getFooterView(presenter)).showFindOrderIndex(null, orderSrc, code, false, message);
    }
}
