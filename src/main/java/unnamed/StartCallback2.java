/*
 * Forwards the start-up response to the presenter's AdsView through onStartLoaded. The arguments
 * go in the order data, code, success flag, message, with the flag true when the code is 0.
 */
package unnamed;

import com.evlaza.library_comres.bean.CommBean;
import com.evlaza.library_comres.bean.StartBean;

public class StartCallback2 extends BaseCallback<CommBean<StartBean>> {
    public final AdsPresenter presenter;

    public StartCallback2(AdsPresenter adsPresenter) {
        this.presenter = adsPresenter;
    }

    @Override
    public void onSuccess(CommBean<StartBean> commBean) {
        ((AdsView) AdsPresenter.getView(this.presenter)).onStartLoaded(commBean.data, commBean.getCode(), commBean.getCode() == 0, commBean.getMessage());
    }

    /**
     * Failure always sends a false flag and null data, whatever the code.
     */
    @Override
    public void onFailure(int i, String str, Object obj) {
        ((AdsView) AdsPresenter.getFailureView(this.presenter)).onStartLoaded(null, i, false, str);
    }
}
