/*
 * Shows the clear icon of the phone field on the password-login screen only while that field has
 * focus and contains text; losing focus always hides it.
 */
package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.login.PhoneLoginActivity;

public class PhoneFocusChangeListener implements View.OnFocusChangeListener {
    public final PhoneLoginActivity activity;

    public PhoneFocusChangeListener(PhoneLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            // Gaining focus on an empty field leaves the icon GONE, while gaining focus on a field
            // holding even one digit makes it VISIBLE.
            if (PhoneLoginActivity.PwLoginViews.getPhoneEdit(PhoneLoginActivity.getPwLoginViews(activity)).getText().length() <= 0) {
                PhoneLoginActivity.PwLoginViews.getClearPhoneIcon(PhoneLoginActivity.getPwLoginViews(activity)).setVisibility(View.GONE);
            } else {
                PhoneLoginActivity.PwLoginViews.getClearPhoneIcon(PhoneLoginActivity.getPwLoginViews(activity)).setVisibility(View.VISIBLE);
            }
        } else {
            PhoneLoginActivity.PwLoginViews.getClearPhoneIcon(PhoneLoginActivity.getPwLoginViews(activity)).setVisibility(View.GONE);
        }
    }
}
