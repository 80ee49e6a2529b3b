/*
 * Click handler that flips password visibility on PhoneLoginActivity: it reads the current visible
 * flag from the activity's PwLoginViews, negates it, and passes it with that group's password
 * field and show-password icon to togglePwVisibility.
 */
package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.login.PhoneLoginActivity;

public class PhoneLoginClickListener implements View.OnClickListener {
    public final PhoneLoginActivity activity;

    public PhoneLoginClickListener(PhoneLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        PhoneLoginActivity.togglePwVisibility(this.activity,
                !PhoneLoginActivity.PwLoginViews.isPwVisible(PhoneLoginActivity.getPwLoginViews(this.activity)),
                PhoneLoginActivity.PwLoginViews.getPwEdit(PhoneLoginActivity.getPwLoginViews(this.activity)),
                PhoneLoginActivity.PwLoginViews.getShowPwIcon(PhoneLoginActivity.getPwLoginViews(activity)));
    }
}
