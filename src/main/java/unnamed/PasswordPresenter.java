package unnamed;

import com.evlaza.library_comres.bean.CommBean;
import com.evlaza.library_comres.bean.THT_User;

/** Sets the logged-in user's password (POST /password/setpwd). */
public class PasswordPresenter extends BasePresenter<PasswordView> {

    public void setPassword(String pwd, String pwdConfirm) {
        addSubscription(getApiHelper().request(new ResetPasswordRequestFunc(this, pwd, pwdConfirm),
                new BaseCallback<CommBean<THT_User>>() {
                    @Override
                    public void onSuccess(CommBean<THT_User> bean) {
                        getView().onPasswordResult(bean.data, bean.getCode() == 0, bean.code, bean.getMessage());
                    }

                    @Override
                    public void onFailure(int code, String msg, Object extra) {
                        getView().onPasswordResult(null, false, String.valueOf(code), msg);
                    }
                }));
    }
}
