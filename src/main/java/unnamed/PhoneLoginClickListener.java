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
        // Flips password visibility: passes the negation of the current icon state together with
        // the login text and phone field views.
        PhoneLoginActivity.setPwVisible(this.activity,
                !PhoneLoginActivity.PwLoginViews.showPwIcon(PhoneLoginActivity.getPwLoginViews(this.activity)),
                PhoneLoginActivity.PwLoginViews.verLoginText(PhoneLoginActivity.getPwLoginViews(this.activity)),
                PhoneLoginActivity.PwLoginViews.phoneEdit(PhoneLoginActivity.getPwLoginViews(activity)));
    }
}
