package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.draratra.uisdk.activity.UserSettingActivity;

public class UserSettingClickListener implements View.OnClickListener {
    public final UserSettingActivity activity;

    public UserSettingClickListener(final UserSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        // The login prompt opens only for a click that is not a repeat, and only while the user
        // info's tb is empty. pageName is passed along to identify this screen.
        if (UserSettingActivity.isClickEnabled(this.activity) && TextUtils.isEmpty(UserSettingActivity.getUserInfo(this.activity).tb)) {
            AppManager.ensureLogin(this.activity, "", UserSettingActivity.pageName);
        }
    }
}
