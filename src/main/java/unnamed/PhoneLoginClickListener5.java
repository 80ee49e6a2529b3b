/*
 * Starts WeChat login from the phone-login screen, passing the screen's next URL. It runs only
 * once the agreement box is checked; otherwise it shows the agreement tip and stops.
 */
package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.login.PhoneLoginActivity;
import com.draratra.uisdk.utils.ShareUtils;

public class PhoneLoginClickListener5 implements View.OnClickListener {

    public final PhoneLoginActivity activity;

    public PhoneLoginClickListener5 (PhoneLoginActivity activity) {
        this.activity = activity;

    }

    @Override
    public void onClick(View v) {
        if (!PhoneLoginActivity.isAgreeChecked(activity)) {
            PhoneLoginActivity.showAgreementTip(activity);
            return;
        }

        // When this check fails, the click does nothing more and shows no message.
        if (ShareUtils.checkShareAPPInstall(0)) {
            ShareHelper.getInstance().loginWeChat(activity, PhoneLoginActivity.getNextUrl(activity));
        }

    }

}
