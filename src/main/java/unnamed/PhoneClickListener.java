package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.draratra.uisdk.activity.UserSettingActivity;
import com.draratra.uisdk.activity.login.BindPhoneActivity;

/** The phone row: binding a phone, for an account without one ("去绑定"); a bound number is only shown. */
public class PhoneClickListener implements View.OnClickListener {

    public final UserSettingActivity activity;

    public PhoneClickListener(UserSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (UserSettingActivity.isClickEnabled(activity) && UserSettingActivity.getUserInfo(activity) != null
                && TextUtils.isEmpty(UserSettingActivity.getUserInfo(activity).cellphone)) {
            BindPhoneActivity.start(activity, activity.getPageName(), "", "");
        }
    }
}
