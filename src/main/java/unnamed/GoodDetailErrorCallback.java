package unnamed;

import com.evlaza.library_comres.bean.CommBean;
import com.evlaza.library_comres.bean.login.AgreementBean;

/** Keeps the agreement for the rest of the process once the server has sent it. */
public class GoodDetailErrorCallback extends BaseCallback<CommBean<AgreementBean>> {

    public final GoodDetailPresenter presenter;

    public GoodDetailErrorCallback(GoodDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(CommBean<AgreementBean> bean) {
        if (bean.getCode() == 0 && bean.data != null) {
            AppConfig.agreement = bean.data;
        }
    }
}
