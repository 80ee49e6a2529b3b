package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.login.PhoneLoginActivity;

/** From the password form to the code form, taking the typed phone along. */
public class SwitchVerLoginClickListener implements View.OnClickListener {
    public final PhoneLoginActivity activity;

    public SwitchVerLoginClickListener(PhoneLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String phone = PhoneLoginActivity.PwLoginViews.getPhoneEdit(PhoneLoginActivity.getPwLoginViews(activity)).getText().toString().trim();
        PhoneLoginActivity.startLoginInternal(activity, PhoneLoginActivity.getNextUrl(activity), activity.getPageName(), 33, activity.showClose, false, phone);
        activity.finish();
    }
}
