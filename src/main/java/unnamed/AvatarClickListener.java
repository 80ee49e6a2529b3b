package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.UserSettingActivity;
import com.draratra.uisdk.fragment.SignIndexFragment;
import com.draratra.uisdk.fragment.UserCenterFragment;

/**
 * The avatar and nick of a page header: a logged-out user goes to login; on the "Me" tab a
 * logged-in user goes to the settings, where the profile is edited.
 */
public class AvatarClickListener implements View.OnClickListener {

    public final Object host;

    public AvatarClickListener(UserCenterFragment host) { this.host = host; }

    public AvatarClickListener(SignIndexFragment host) { this.host = host; }

    @Override
    public void onClick(View v) {
        if (host instanceof UserCenterFragment) {
            UserCenterFragment fragment = (UserCenterFragment) host;
            if (UserCenterFragment.callCheckLoginOrRedirect(fragment)) {
                UserSettingActivity.start(fragment.getActivity(), UserCenterFragment.pageName);
            }
        } else {
            SignIndexFragment fragment = (SignIndexFragment) host;
            if (fragment.signIndex != null && !fragment.signIndex.isLogin()) {
                AppManager.routeToLogin(fragment.getActivity(), SignIndexFragment.pageName, null);
            }
        }
    }
}
