/*
 * Delivers a sign-in info response to the AdsPresenter's view, together with the refresh flag
 * fixed at construction.
 */
package unnamed;

import com.evlaza.library_comres.bean.CommBean;
import com.evlaza.library_comres.bean.sign.SignInfoBean;

public class SignInfoSubscriber extends BaseCallback<CommBean<SignInfoBean>> {

    public final AdsPresenter owner;

    public final boolean refresh;

    public SignInfoSubscriber(AdsPresenter args, boolean refresh) {
        this.owner = args;
        this.refresh = refresh;
    }

    @Override
    public void onSuccess(CommBean<SignInfoBean> tCommBean) {
        // success is true only when the code is 0; the data and the message pass through either
        // way.
        boolean success = tCommBean.getCode() == 0;
        ((AdsView) AdsPresenter.viewForSignInfo(owner)).onSignInfoLoaded(tCommBean.data, success, tCommBean.code, tCommBean.message, refresh);
    }

    /**
     * Failure sends null data and the int code as a string, for example 401 becomes "401", along
     * with the same refresh flag.
     */
    @Override
    public void onFailure(int code, String message, Object o) {
        ((AdsView) AdsPresenter.viewForSignInfoError(owner)).onSignInfoLoaded(null, code == 0, code + "", message, refresh);
    }
}
