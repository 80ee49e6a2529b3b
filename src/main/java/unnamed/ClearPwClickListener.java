package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.login.PhoneLoginActivity;

/** Empties the password field of the password login form. */
public class ClearPwClickListener implements View.OnClickListener {
    public final PhoneLoginActivity activity;

    public ClearPwClickListener(PhoneLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        PhoneLoginActivity.PwLoginViews.getPwEdit(PhoneLoginActivity.getPwLoginViews(activity)).setText("");
    }
}
