package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.UserSettingActivity;
import com.draratra.uisdk.activity.fenxiao.ZfbBindActivity;

/** The Alipay row: the page that binds (or changes) the withdrawal account. */
public class AlipayClickListener implements View.OnClickListener {

    public final UserSettingActivity activity;

    public AlipayClickListener(UserSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (UserSettingActivity.isClickEnabled(activity)) {
            ZfbBindActivity.start(activity, activity.getPageName());
        }
    }
}
