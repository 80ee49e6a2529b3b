package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.UserSettingActivity;
import com.draratra.uisdk.activity.fenxiao.EditNickActivity;

/** The nickname row: the nickname editor, prefilled with the current nick once the user info has come. */
public class NickClickListener implements View.OnClickListener {

    public final UserSettingActivity activity;

    public NickClickListener(UserSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (UserSettingActivity.isClickEnabled(activity) && UserSettingActivity.getUserInfo(activity) != null) {
            EditNickActivity.startWithNick(activity, activity.getPageName(), UserSettingActivity.getUserInfo(activity).nick);
        }
    }
}
