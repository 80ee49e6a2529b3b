/*
 * Gson TypeToken that captures the UserCenterBean type, for parsing JSON into that bean.
 */
package unnamed;

import com.evlaza.library_comres.bean.user.UserCenterBean;
import com.google.gson.reflect.TypeToken;

public class UserCenterTypeToken extends TypeToken<UserCenterBean> {
    public final UserDataManager owner;

    public UserCenterTypeToken(UserDataManager owner) {
        this.owner = owner;
    }
}
