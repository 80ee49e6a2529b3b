/*
 * Click handler for the phone login screen: it requires the agreement checkbox, validates the
 * phone number, then asks the presenter to load details for that number and locks the phone field.
 */
package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.login.PhoneLoginActivity;
import com.draratra.uisdk.base.BaseActivity;
import com.draratra.uisdk.utils.TextCheckUtils;

public class PhoneLoginClickListener3 implements View.OnClickListener {
    public final PhoneLoginActivity activity;

    public PhoneLoginClickListener3(PhoneLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Without agreement, only a tip is shown and nothing else runs.
        if (!PhoneLoginActivity.isAgreeChecked(activity)) {
            PhoneLoginActivity.showAgreementTip(activity);
            return;
        }
        if (!TextCheckUtils.checkPhoneNumber(PhoneLoginActivity.VerLoginViews.getPhoneEdit(PhoneLoginActivity.getVerLoginViews(activity)).getText().toString())) {
            BaseActivity.showShortToast("手机号码格式不正确");
            return;
        }
        ((DetailPresenter) PhoneLoginActivity.getPresenter(activity)).loadDetail(PhoneLoginActivity.VerLoginViews.getPhoneEdit(PhoneLoginActivity.getVerLoginViews(activity)).getText().toString());
        // Disabled once the request starts, so the number cannot be edited; nothing here
        // re-enables it.
        PhoneLoginActivity.VerLoginViews.getPhoneEdit(PhoneLoginActivity.getVerLoginViews(activity)).setEnabled(false);
    }
}
