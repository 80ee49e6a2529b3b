/*
 * View callback receiving the login result: user, success flag, code and message.
 */
package unnamed;

import com.evlaza.library_comres.bean.THT_User;

public interface WxLoginView extends BaseView {

    void onLoginResult(THT_User user, boolean success, String code, String message);
}
