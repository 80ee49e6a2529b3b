/*
 * Shows the password field's clear icon only while the field has focus and contains text.
 */
package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.login.EditPWActivity;

public class PasswordFocusListener implements View.OnFocusChangeListener {
    public final EditPWActivity activity;

    public PasswordFocusListener(EditPWActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            // A focused but empty field hides the icon, since there is nothing to clear.
            if (EditPWActivity.getPasswordEdit(activity).getText().length() > 0) {
                EditPWActivity.getClearIcon(activity).setVisibility(View.VISIBLE);
            } else {
                EditPWActivity.getClearIcon(activity).setVisibility(View.GONE);
            }
        } else {
            // Losing focus always hides the icon, whatever the field holds.
            EditPWActivity.getClearIcon(activity).setVisibility(View.GONE);
        }
    }
}
