package unnamed;

import com.evlaza.library_comres.bean.THT_User;
import com.evlaza.library_comres.bean.user.UserInfoBean;

/** The nickname / invite-code editor (EditNickActivity). */
public interface EditNickView extends BaseView {

    void showUserInfo(UserInfoBean userInfo, int code, boolean success, String message);

    void onNickSaveDone(THT_User user, boolean success, String code, String message);

    void onInviteCodeSaveDone(THT_User user, boolean success, String code, String message);
}
