package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.AboutActivity;
import com.draratra.uisdk.activity.WebViewActivity;

/** The user agreement row: the agreement page of the app's server. */
public class AboutAgreementClickListener implements View.OnClickListener {

    public final AboutActivity activity;

    public AboutAgreementClickListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        WebViewActivity.launch(activity, ClipChecker.mainBaseUrl + "h5/agreement");
    }
}
