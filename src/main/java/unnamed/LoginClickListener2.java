/*
 * Continues login from the first login page. If the last login was of type "1", a login broadcast
 * carries the page's redirect URL. Any other type, null included, goes through
 * AppManager.ensureLogin with the redirect URL and loginIndex.
 */
package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.login.LoginFirstActivity;

/**
 * 登录第一页监听
 */
public class LoginClickListener2 implements View.OnClickListener {

    public final LoginFirstActivity activity;

    public LoginClickListener2(LoginFirstActivity activity) {
        this.activity = activity;

    }

    @Override
    public void onClick(View v) {
        if ("1".equals(LoginFirstActivity.getLastLoginInfo(activity).login_type)) {
            AppManager.sendLoginBroadcast(LoginFirstActivity.getRedirectUrl(activity));
        } else {
            AppManager.ensureLogin(activity, LoginFirstActivity.getRedirectUrl(activity), LoginFirstActivity.loginIndex);
        }
    }
}
