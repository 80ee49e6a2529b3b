package unnamed;

import com.evlaza.library_comres.bean.CommBean;
import com.evlaza.library_comres.bean.sign.SignIndexBean;

/** The sign-in page data for a SignRepository caller: code 0 with data is a success, anything else a failure. */
public class SignDataCallback extends BaseCallback<CommBean<SignIndexBean>> {
    public final SignRepository repository;
    public final SignRepository.Callback<SignIndexBean> callback;

    public SignDataCallback(SignRepository repository, SignRepository.Callback<SignIndexBean> callback) {
        this.repository = repository;
        this.callback = callback;
    }

    @Override
    public void onSuccess(CommBean<SignIndexBean> bean) {
        if (bean.getCode() == 0 && bean.data != null) {
            callback.onSuccess(bean.data);
        } else {
            callback.onFailure(bean.getCode(), bean.message);
        }
    }

    @Override
    public void onFailure(int code, String message, Object extra) {
        callback.onFailure(code, message);
    }
}
