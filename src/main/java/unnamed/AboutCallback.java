/*
 * Forwards the about-page response to the presenter's AboutView through onAboutResult, on both
 * success and failure; the success flag sent to the view is whether the response code equals 0.
 */
package unnamed;

import com.evlaza.library_comres.bean.AboutBean;
import com.evlaza.library_comres.bean.CommBean;

public class AboutCallback extends BaseCallback<CommBean<AboutBean>> {
    public final AboutPresenter presenter;

    public AboutCallback(AboutPresenter aboutPresenter) {
        this.presenter = aboutPresenter;
    }

    /**
     * Passes the response data, code and message unchanged; a response that arrives here with a
     * non-zero code still reaches the view, with the flag false.
     */
    @Override
    public void onSuccess(CommBean<AboutBean> commBean) {
        ((AboutView) AboutPresenter.getView(this.presenter)).onAboutResult(commBean.data, commBean.getCode() == 0, commBean.getCode(), commBean.message);
    }

    /**
     * Failure sends null data and uses the failure code as both the code and the source of the
     * flag, so a failure code of 0 would report true.
     */
    @Override
    public void onFailure(int i, String str, Object obj) {
        ((AboutView) AboutPresenter.getFailureView(this.presenter)).onAboutResult(null, i == 0, i, str);
    }
}
