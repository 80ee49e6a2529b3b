package unnamed;

import com.evlaza.library_comres.bean.AppUser;
import com.evlaza.library_comres.bean.THT_User;

/**
 * Receives the results for an app user and for a THT user.
 */
public interface UserLoginListener extends BaseView {

    void onAppUserResult(AppUser user, boolean newbie, String phone, String icon);

    /**
     * Takes the same arguments as onAppUserResult, but carries a THT_User.
     */
    void onTHTUserResult(THT_User user, boolean newbie, String phone, String icon);
}
