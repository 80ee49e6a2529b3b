/*
 * Reports a sign request's result to the ResultView obtained from SignInPresenter. A response
 * forwards its data, code and message, with success true only for code 0.
 */
package unnamed;

import com.evlaza.library_comres.bean.CommBean;
import com.evlaza.library_comres.bean.sign.SignOkBean;
import org.greenrobot.eventbus.EventBus;

public class SignOkCallback extends BaseCallback<CommBean<SignOkBean>> {
    public final SignInPresenter presenter;
    public SignOkCallback(SignInPresenter presenter) {
        this.presenter = presenter;
    }
    @Override
    public void onSuccess(CommBean<SignOkBean> bean) {
        ((ResultView)SignInPresenter.viewForResponse(presenter))
                .showSignOk(bean.data, bean.getCode() == 0, bean.code, bean.message);
        // Posted after the view update on every response, whatever its code.
        EventBus.getDefault().post(MessageEvent.signOkEvent());
    }

    @Override
    public void onFailure(int code, String message, Object extra) {
        ((ResultView)SignInPresenter.viewForFailure(presenter))
                .showSignOk(null, code == 0, code + "", message);
    }
}
