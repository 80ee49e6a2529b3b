package unnamed;

import com.evlaza.library_comres.bean.CommBean;
import com.evlaza.library_comres.bean.fenxiao.VipHomeBean;

/** The answer to the VIP centre's upgrade: success only for code 0. */
public class SearchCallback extends BaseCallback<CommBean<VipHomeBean>> {
    public final ListPresenter2 presenter;

    public SearchCallback(ListPresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(CommBean<VipHomeBean> bean) {
        if (presenter.isViewAttached()) {
            presenter.getView().onUpgradeResult(bean.data, bean.getCode() == 0, bean.getCode(), bean.getMessage());
        }
    }

    @Override
    public void onFailure(int code, String msg, Object data) {
        if (presenter.isViewAttached()) {
            presenter.getView().onUpgradeResult(null, false, code, msg);
        }
    }
}
