package unnamed;

import com.evlaza.library_comres.bean.CommBean;
import com.evlaza.library_comres.bean.pdd.PddRuleBean;

/** The PDD page fetched again after a login, for the view; success is code 0. */
public class PddRuleCallback extends BaseCallback<CommBean<PddRuleBean>> {
    public final DataPresenter2 presenter;

    public PddRuleCallback(DataPresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(CommBean<PddRuleBean> bean) {
        ((PddRuleView) DataPresenter2.thirdViewAccess(presenter)).onRuleReloaded(bean.data, bean.getCode(), bean.getCode() == 0, bean.getMessage());
    }

    @Override
    public void onFailure(int code, String message, Object extra) {
        ((PddRuleView) DataPresenter2.fourthViewAccess(presenter)).onRuleReloaded(null, code, false, message);
    }
}
