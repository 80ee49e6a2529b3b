package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.login.VerCodeActivity;

/** "重新获取": sends a new code; the countdown restarts when it went out. */
public class AgainClickListener implements View.OnClickListener {
    public final VerCodeActivity activity;

    public AgainClickListener(VerCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.presenter.sendCode(activity.phoneNumber);
    }
}
