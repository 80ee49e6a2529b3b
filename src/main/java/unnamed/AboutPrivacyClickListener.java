package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.AboutActivity;
import com.draratra.uisdk.activity.WebViewActivity;

/** The privacy policy row: the privacy page of the app's server. */
public class AboutPrivacyClickListener implements View.OnClickListener {

    public final AboutActivity activity;

    public AboutPrivacyClickListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        WebViewActivity.launch(activity, ClipChecker.mainBaseUrl + "h5/privacy");
    }
}
