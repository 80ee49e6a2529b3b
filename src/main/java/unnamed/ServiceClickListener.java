package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.UserSettingActivity;
import com.draratra.uisdk.activity.WebViewActivity;

/** "联系客服": the customer-service page of the app's server. */
public class ServiceClickListener implements View.OnClickListener {

    public final UserSettingActivity activity;

    public ServiceClickListener(UserSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        WebViewActivity.launch(activity, ClipChecker.mainBaseUrl + "h5/service");
    }
}
