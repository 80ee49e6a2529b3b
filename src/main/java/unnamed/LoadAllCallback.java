package unnamed;

import com.evlaza.library_comres.bean.CommBean;
import com.evlaza.library_comres.bean.login.AgreementBean;

/** Keeps the agreement links for the login screens; a failure leaves them unloaded for the next try. */
public class LoadAllCallback extends BaseCallback<CommBean<AgreementBean>> {
    public final DetailPresenter presenter;

    public LoadAllCallback(DetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(CommBean<AgreementBean> bean) {
        if (bean.getCode() == 0 && bean.data != null) {
            AppConstants.agreement = bean.data;
        }
    }
}
