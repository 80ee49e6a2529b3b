/*
 * Click handler on the user settings screen. Without a phone number it opens the phone-binding
 * screen with a follow-up link for editing the invite code; with a phone but no invitation code it
 * opens EditNickActivity with type 1.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.draratra.uisdk.activity.UserSettingActivity;
import com.draratra.uisdk.activity.fenxiao.EditNickActivity;
import com.draratra.uisdk.activity.login.BindPhoneActivity;

public class UserSettingClickListener2 implements View.OnClickListener {
    public final UserSettingActivity activity;

    public UserSettingClickListener2(UserSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (TextUtils.isEmpty(UserSettingActivity.getUserInfo(activity).cellphone)) {
            BindPhoneActivity.start(activity, activity.getPageName(), "", "taohuitao://editInviteCode");
        } else {
            // When both the phone and the invitation code are present, the click does nothing.
            if (TextUtils.isEmpty(UserSettingActivity.getUserInfo(activity).invitation_code)) {
                EditNickActivity.startWithType(activity, activity.getPageName(), 1);
            }
        }
    }
}
