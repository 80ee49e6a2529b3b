package unnamed;

import com.evlaza.library_comres.bean.CommBean;
import com.evlaza.library_comres.bean.pdd.PddRuleBean;

/** The PDD page (/pdd/home) for the view; success is code 0. */
public class PddRuleCallback2 extends BaseCallback<CommBean<PddRuleBean>> {
    public final DataPresenter2 presenter;

    public PddRuleCallback2(DataPresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(CommBean<PddRuleBean> bean) {
        ((PddRuleView) DataPresenter2.firstViewAccess(presenter)).onRuleLoaded(bean.data, bean.getCode(), bean.getCode() == 0, bean.getMessage());
    }

    @Override
    public void onFailure(int code, String message, Object extra) {
        ((PddRuleView) DataPresenter2.secondViewAccess(presenter)).onRuleLoaded(null, code, false, message);
    }
}
