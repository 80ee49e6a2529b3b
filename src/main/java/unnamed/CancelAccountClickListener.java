package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.AccountRemoveActivity;
import com.draratra.uisdk.activity.UserSettingActivity;

/** The "cancel account" row: the removal page, naming the account by its nick. */
public class CancelAccountClickListener implements View.OnClickListener {

    public final UserSettingActivity activity;

    public CancelAccountClickListener(UserSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (UserSettingActivity.isClickEnabled(activity) && UserSettingActivity.getUserInfo(activity) != null) {
            AccountRemoveActivity.start(activity, activity.getPageName(), UserSettingActivity.getUserInfo(activity).nick);
        }
    }
}
