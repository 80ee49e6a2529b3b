/*
 * Click handler on the phone login screen that opens the forgotten-password screen for a result.
 */
package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.login.ForgetPWActivity;
import com.draratra.uisdk.activity.login.PhoneLoginActivity;

public class ForgetPasswordClickListener implements View.OnClickListener {
    public final PhoneLoginActivity activity;

    public ForgetPasswordClickListener(PhoneLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The login activity is the caller for the result, and its page name and the request code
        // 819 are passed along.
        ForgetPWActivity.startForResult(activity, activity.getPageName(),819);
    }
}
