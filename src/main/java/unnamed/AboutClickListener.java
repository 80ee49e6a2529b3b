package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.AboutActivity;
import com.draratra.uisdk.activity.UserSettingActivity;

/** The "about us" row. */
public class AboutClickListener implements View.OnClickListener {

    public final UserSettingActivity activity;

    public AboutClickListener(UserSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AboutActivity.start(activity, activity.getPageName());
    }
}
