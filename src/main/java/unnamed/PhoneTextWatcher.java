/*
 * Watches the phone number field on the login screen. Each edit sets whether the verification code
 * view is enabled and whether the clear icon is shown.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.draratra.uisdk.activity.login.PhoneLoginActivity;

public class PhoneTextWatcher implements TextWatcher {
    public final PhoneLoginActivity activity;

    public PhoneTextWatcher(PhoneLoginActivity activity) {
        this.activity = activity;
    }

    public void afterTextChanged(Editable editable) {
        // The code view is enabled only at exactly 11 characters. For example, 11 enables it,
        // while 10 or 12 disables it.
        if (editable.length() == 11) {
            PhoneLoginActivity.VerLoginViews.getVerCodeView(PhoneLoginActivity.getVerLoginViews(this.activity)).setEnabled(true);
        } else {
            PhoneLoginActivity.VerLoginViews.getVerCodeView(PhoneLoginActivity.getVerLoginViews(this.activity)).setEnabled(false);
        }
        if (editable.length() > 0) {
            // The clear icon shows for any non-empty text. Empty text sets it to GONE, so it takes
            // no space.
            PhoneLoginActivity.VerLoginViews.getClearPhoneIcon(PhoneLoginActivity.getVerLoginViews(this.activity)).setVisibility(View.VISIBLE);
        } else {
            PhoneLoginActivity.VerLoginViews.getClearPhoneIcon(PhoneLoginActivity.getVerLoginViews(this.activity)).setVisibility(View.GONE);
        }
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
