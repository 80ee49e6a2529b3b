package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.UserSettingActivity;
import com.evlaza.library_comres.utils.Util;

/** The "rate us" row: the app's page in the phone's app market. */
public class EvaluateClickListener implements View.OnClickListener {

    public final UserSettingActivity activity;

    public EvaluateClickListener(UserSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Util.openApplicationMarket(activity, activity.getPackageName());
    }
}
