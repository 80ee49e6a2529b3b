package unnamed;

import com.evlaza.library_comres.bean.AppUser;
import com.evlaza.library_comres.bean.CommBean;
import com.evlaza.library_comres.bean.THT_User;

/**
 * The code screen: logs in with the typed code (POST /login/cellphonecode; with a register token,
 * or when logged in, the phone is bound to that account), or sends a new code.
 */
public class VerCodePresenter extends BasePresenter<UserLoginListener> {

    public void login(String cellphone, String code, String registerToken) {
        addSubscription(getApiHelper().request(p -> getApiHelper().getService().loginByCellphoneCode(
                PhoneVerifyPresenter.jsonBody("cellphone", cellphone, "code", code, "register_token", registerToken)),
                new BaseCallback<CommBean<THT_User>>() {
                    @Override
                    public void onSuccess(CommBean<THT_User> bean) {
                        getView().onTHTUserResult(bean.data, bean.getCode() == 0, bean.code, bean.getMessage());
                    }

                    @Override
                    public void onFailure(int code, String msg, Object extra) {
                        getView().onTHTUserResult(null, false, String.valueOf(code), msg);
                    }
                }));
    }

    public void sendCode(String cellphone) {
        addSubscription(getApiHelper().request(p -> getApiHelper().getService().verifyPhone(
                PhoneVerifyPresenter.jsonBody("cellphone", cellphone)),
                new BaseCallback<CommBean<AppUser>>() {
                    @Override
                    public void onSuccess(CommBean<AppUser> bean) {
                        getView().onAppUserResult(bean.data, bean.getCode() == 0, bean.code, bean.getMessage());
                    }

                    @Override
                    public void onFailure(int code, String msg, Object extra) {
                        getView().onAppUserResult(null, false, String.valueOf(code), msg);
                    }
                }));
    }
}
