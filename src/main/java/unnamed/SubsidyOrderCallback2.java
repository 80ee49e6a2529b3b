/*
 * Callback for a subsidy order request that reports the outcome to the presenter's view.
 */
package unnamed;

import com.evlaza.library_comres.bean.CommBean;
import com.evlaza.library_comres.bean.order.SubsidyOrderListBean;

public class SubsidyOrderCallback2 extends BaseCallback<CommBean<SubsidyOrderListBean>> {
    public final CommPresenter owner;

    public SubsidyOrderCallback2(CommPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(CommBean<SubsidyOrderListBean> listCommBean) {
        ((FindOrderView) CommPresenter.getRootView(owner)).showApplyResult(listCommBean.getCode(), listCommBean.getCode() == 0, listCommBean.getMessage());
    }

    @Override
    public void onFailure(int i, String str, Object obj) {
        ((FindOrderView) CommPresenter.getListView(owner)).showApplyResult(i, false, str);
    }
}
