package unnamed;

import com.evlaza.library_comres.bean.THT_User;

/** The password screen: result of setting the password. */
public interface PasswordView extends BaseView {
    void onPasswordResult(THT_User user, boolean success, String errorCode, String errorMsg);
}
