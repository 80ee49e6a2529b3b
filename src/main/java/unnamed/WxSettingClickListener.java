/*
 * Click handler on the user settings screen that opens WxSetActivity from the held activity,
 * whatever view was clicked.
 */
package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.UserSettingActivity;
import com.draratra.uisdk.activity.fenxiao.WxSetActivity;

public class WxSettingClickListener
        implements android.view.View.OnClickListener {
  public final UserSettingActivity activity;

  public WxSettingClickListener(UserSettingActivity paramUserSettingActivity) {
    activity = paramUserSettingActivity;
  }

  @Override
  public void onClick(View paramView)
  {
    UserSettingActivity localUserSettingActivity = activity;
    // Passes the settings activity's page name and the wx_id field of the user info read through
    // UserSettingActivity's static getUserInfo.
    WxSetActivity.openActivity(localUserSettingActivity, localUserSettingActivity.getPageName(), UserSettingActivity.getUserInfo(activity).wx_id);
  }
}
