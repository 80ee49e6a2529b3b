package unnamed;

import android.app.Activity;

import com.bratanix.GYManager;
import com.g.bratanix.carrierauth.AuthPageListener;
import com.telrotro.andbase.utils.log.KLog;

/** Events of the one-click auth page: the login button starts the clock, or asks for the agreement tick. */
public class LoginAuthPageListener implements AuthPageListener {
    public final OneClickLoginActivity login;

    public LoginAuthPageListener(OneClickLoginActivity login) {
        this.login = login;
    }

    @Override
    public void onAuthActivityCreate(Activity activity) {
    }

    @Override
    public void onAuthWebActivityCreate(Activity activity) {
    }

    @Override
    public void onLoginButtonClick() {
        if (!GYManager.getInstance().isPrivacyChecked()) {
            OneClickLoginActivity.triggerPrivacyToast(login);
            return;
        }
        OneClickLoginActivity.setStartTime(login, System.currentTimeMillis());
    }

    @Override
    public void onPrivacyCheckBoxClick(boolean isChecked) {
    }

    @Override
    public void onPrivacyClick(String name, String url) {
        KLog.i(OneClickLoginActivity.getLoginTag(), "privacy " + name + " " + url);
    }
}
