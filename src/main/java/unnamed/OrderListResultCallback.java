package unnamed;

import com.evlaza.library_comres.bean.order.SubsidyOrderListBean;

/** The order list (OrderActivity): a page of subsidy orders or of share orders; code 403 means "log in". */
public interface OrderListResultCallback extends BaseView {

    void onMainOrderListResult(SubsidyOrderListBean data, int code, boolean success, String message);

    void onShareOrderListResult(SubsidyOrderListBean data, int code, boolean success, String message);
}
