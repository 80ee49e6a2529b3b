/*
 * Sends a VIP home response to the presenter's view: on success the data with code == 0 as the
 * success flag, on failure null data with the flag derived the same way from the failure code.
 */
package unnamed;

import com.evlaza.library_comres.bean.CommBean;
import com.evlaza.library_comres.bean.fenxiao.VipHomeBean;

public class VipHomeCallback extends BaseCallback<CommBean<VipHomeBean>> {
    public final ListPresenter2 presenter;

    public VipHomeCallback(ListPresenter2 listPresenter2) {
        this.presenter = listPresenter2;
    }

    @Override
    public void onSuccess(CommBean<VipHomeBean> datum) {
        presenter.getView().onVipHomeResult(datum.data, datum.getCode() == 0, datum.getCode(), datum.message);
    }

    @Override
    public void onFailure(int code, String msg, Object data) {
        presenter.getView().onVipHomeResult(null, code == 0, code, msg);
    }
}
