package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.login.PhoneLoginActivity;

/** The Taobao icon on the phone login page: logs in with Taobao instead (see TbLoginClickListener). */
public class TbLoginIconClickListener implements View.OnClickListener {
    public final PhoneLoginActivity activity;

    public TbLoginIconClickListener(PhoneLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        TbLoginClickListener.login(activity, PhoneLoginActivity.getNextUrl(activity), activity.getPageName());
    }
}
