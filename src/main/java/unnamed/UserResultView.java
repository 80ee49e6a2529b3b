package unnamed;

import com.evlaza.library_comres.bean.THT_User;
import com.evlaza.library_comres.bean.user.BindInfoBean;
import com.evlaza.library_comres.bean.user.UserInfoBean;

/** The settings page (UserSettingActivity): the user's info, bound accounts and the logout. */
public interface UserResultView extends BaseView {

    void onUserInfoResult(UserInfoBean userInfo, int code, boolean success, String message);

    void onBindInfoResult(BindInfoBean bindInfo, int code, boolean success, String message);

    void onLoginOutResult(THT_User user, int code, boolean success, String message);
}
