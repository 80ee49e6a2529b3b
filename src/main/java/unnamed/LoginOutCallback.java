package unnamed;

import com.draratra.uisdk.base.BaseActivity;
import com.draratra.uisdk.weight.BindFailDialog;
import com.evlaza.library_comres.bean.CommBean;
import com.evlaza.library_comres.bean.THT_User;

/**
 * "Log in with another account" of the bind-failed dialog: once the server has ended the session,
 * the stored login is dropped and the dialog's login page opens.
 */
public class LoginOutCallback extends BaseCallback<CommBean<THT_User>> {

    public final LoginOutClickListener listener;

    public LoginOutCallback(LoginOutClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(CommBean<THT_User> bean) {
        if (bean.getCode() == 0) {
            AppManager.clearLoginState();
            BindFailDialog.performJumpToLogin(listener.dialog);
        } else {
            BaseActivity.showShortToast(bean.message);
        }
    }

    @Override
    public void onFailure(int code, String message, Object extra) {
        BaseActivity.showShortToast(message);
    }
}
