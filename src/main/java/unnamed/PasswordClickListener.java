package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.UserSettingActivity;
import com.draratra.uisdk.activity.login.VerCodeActivity;

/**
 * The password row: the bound phone gets an SMS code first (VerCodeActivity), which then leads to
 * setting a first password ("去设置", password "0") or changing it.
 */
public class PasswordClickListener implements View.OnClickListener {

    public final UserSettingActivity activity;

    public PasswordClickListener(UserSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!UserSettingActivity.isClickEnabled(activity) || UserSettingActivity.getUserInfo(activity) == null) {
            return;
        }
        int type = "0".equals(UserSettingActivity.getUserInfo(activity).password)
                ? VerCodeActivity.TYPE_PASSWORD_SET : VerCodeActivity.TYPE_PASSWORD_CHANGE;
        VerCodeActivity.start(activity, activity.getPageName(), UserSettingActivity.getUserInfo(activity).cellphone, type, "", "");
    }
}
