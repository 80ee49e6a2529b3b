/*
 * Shows the phone field's clear icon only while the field has focus and holds text.
 */
package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.login.PhoneLoginActivity;

public class PhoneLoginFocusListener implements View.OnFocusChangeListener {
    public final PhoneLoginActivity activity;

    public PhoneLoginFocusListener(PhoneLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            // Only focus changes drive this listener, so text typed while the field is focused
            // does not change the icon here.
            if (PhoneLoginActivity.VerLoginViews.getPhoneEdit(PhoneLoginActivity.getVerLoginViews(activity)).getText().length() > 0) {
                PhoneLoginActivity.VerLoginViews.getClearPhoneIcon(PhoneLoginActivity.getVerLoginViews(activity)).setVisibility(View.VISIBLE);
            } else {
                PhoneLoginActivity.VerLoginViews.getClearPhoneIcon(PhoneLoginActivity.getVerLoginViews(activity)).setVisibility(View.GONE);
            }
        } else {
            // Losing focus always hides the icon with GONE, whatever the field holds.
            PhoneLoginActivity.VerLoginViews.getClearPhoneIcon(PhoneLoginActivity.getVerLoginViews(activity)).setVisibility(View.GONE);
        }
    }
}
