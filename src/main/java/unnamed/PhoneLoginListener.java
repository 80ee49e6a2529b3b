package unnamed;

import com.evlaza.library_comres.bean.AppUser;
import com.evlaza.library_comres.bean.THT_User;

/** The phone login screen: results of sending a code, of the password login and of a saved login. */
public interface PhoneLoginListener extends BaseView {

    void onAppUserResult(AppUser user, boolean success, String errorCode, String errorMsg);

    void onTHTUserResult(THT_User user, boolean success, String errorCode, String errorMsg);

    void onTHTUserSaveResult(THT_User user, boolean success, String errorCode, String errorMsg);
}
