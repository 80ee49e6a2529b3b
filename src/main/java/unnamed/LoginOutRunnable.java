package unnamed;

import com.draratra.uisdk.activity.UserSettingActivity;

/** Closes the settings page shortly after a logout, once the logout event has reached the other pages. */
public class LoginOutRunnable implements Runnable {

    public final UserSettingActivity activity;

    public LoginOutRunnable(UserSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }
}
