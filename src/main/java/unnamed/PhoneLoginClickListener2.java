/*
 * Click handler that closes the phone login activity by calling finish on it, with no other
 * action.
 */
package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.login.PhoneLoginActivity;

public class PhoneLoginClickListener2 implements View.OnClickListener{
    public final PhoneLoginActivity activity;

    public PhoneLoginClickListener2(PhoneLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
