package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.login.PhoneLoginActivity;

/** Opens the privacy policy; while the links are not loaded yet it asks for them again. */
public class PrivacyClickListener implements View.OnClickListener {
    public final PhoneLoginActivity activity;

    public PrivacyClickListener(PhoneLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (AppConstants.agreement == null) {
            ((DetailPresenter) PhoneLoginActivity.getPresenter(activity)).loadAll();
            return;
        }
        AppManager.openLink(activity, AppConstants.agreement.privacy_item_url, activity.getPageName());
    }
}
