package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.login.LoginFirstActivity;

/** The Taobao login button of the new login chooser layout. */
public class NewTbLoginClickListener implements View.OnClickListener {
    public final LoginFirstActivity activity;

    public NewTbLoginClickListener(LoginFirstActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        TbLoginClickListener.login(activity, LoginFirstActivity.getRedirectUrl(activity), activity.getPageName());
    }
}
