package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.login.PhoneLoginActivity;

/** Ticks or unticks the user agreement. */
public class AgreeIconClickListener implements View.OnClickListener {
    public final PhoneLoginActivity activity;

    public AgreeIconClickListener(PhoneLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        PhoneLoginActivity.updateAgreeIcon(activity, !PhoneLoginActivity.isAgreeChecked(activity));
    }
}
