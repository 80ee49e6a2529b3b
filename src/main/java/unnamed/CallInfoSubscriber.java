/*
 * Forwards a call-info response to the PhonePresenter's view as the data, a success flag, the code
 * and the message.
 */
package unnamed;

import com.evlaza.library_comres.bean.CommBean;
import com.evlaza.library_comres.bean.call.CallInfoBean;

public class CallInfoSubscriber extends BaseCallback<CommBean<CallInfoBean>> {

    public final PhonePresenter owner;

    public CallInfoSubscriber(PhonePresenter args) {
        this.owner = args;
    }

    @Override
    public void onSuccess(CommBean<CallInfoBean> tCommBean) {
        boolean success = tCommBean.getCode() == 0;
        owner.getView().onCallInfoResult(tCommBean.data, success, tCommBean.code, tCommBean.message);
    }

    @Override
    public void onFailure(int code, String message, Object o) {
        // On failure the data is null, success is still computed as code == 0, and the int code is
        // turned into a string; for example 500 becomes "500".
        owner.getView().onCallInfoResult((CallInfoBean) null, code == 0, code + "", message);
    }
}
