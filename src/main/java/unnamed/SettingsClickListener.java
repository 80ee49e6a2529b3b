package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.UserSettingActivity;
import com.draratra.uisdk.fragment.UserCenterFragment;

/** The settings icon of the "Me" tab: the settings page, after login. */
public class SettingsClickListener implements View.OnClickListener {

    public final UserCenterFragment fragment;

    public SettingsClickListener(UserCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (UserCenterFragment.callCheckLoginOrRedirect(fragment)) {
            UserSettingActivity.start(fragment.getActivity(), UserCenterFragment.pageName);
        }
    }
}
