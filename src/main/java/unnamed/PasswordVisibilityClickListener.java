/*
 * Toggles the password field between shown and hidden on click.
 */
package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.login.EditPWActivity;

public class PasswordVisibilityClickListener implements View.OnClickListener {
    public final EditPWActivity activity;

    public PasswordVisibilityClickListener(EditPWActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Both lines read the old flag. The view is set to the new state, then the stored flag is
        // flipped to match. Swapping the two lines would reapply the old state.
        EditPWActivity.applyPasswordVisibility(activity, !EditPWActivity.isPasswordVisible(activity), EditPWActivity.getPasswordEdit(activity), EditPWActivity.getEyeView(activity));
        EditPWActivity.setPasswordVisible(activity, !EditPWActivity.isPasswordVisible(activity));
    }
}
