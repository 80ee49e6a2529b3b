package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.login.PhoneLoginActivity;

/** Empties the phone field of the password login form. */
public class ClearPwPhoneClickListener implements View.OnClickListener {
    public final PhoneLoginActivity activity;

    public ClearPwPhoneClickListener(PhoneLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        PhoneLoginActivity.PwLoginViews.getPhoneEdit(PhoneLoginActivity.getPwLoginViews(activity)).setText("");
    }
}
