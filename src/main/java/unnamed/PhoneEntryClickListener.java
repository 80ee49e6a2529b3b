package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.login.LoginFirstActivity;
import com.draratra.uisdk.activity.login.PhoneLoginActivity;

/** "手机号登录" (last-login card): one-click login when the carrier pre-login is ready, else the code form. */
public class PhoneEntryClickListener implements View.OnClickListener {
    public final LoginFirstActivity activity;

    public PhoneEntryClickListener(LoginFirstActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        PhoneLoginActivity.startLogin(activity, LoginFirstActivity.getRedirectUrl(activity), activity.getPageName(), PhoneLoginActivity.TYPE_ONE_KEY);
    }
}
