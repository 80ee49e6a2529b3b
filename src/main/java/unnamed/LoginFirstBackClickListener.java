package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.login.LoginFirstActivity;

public class LoginFirstBackClickListener implements View.OnClickListener {
    public final LoginFirstActivity activity;

    public LoginFirstBackClickListener(LoginFirstActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
