package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.login.PhoneLoginActivity;

/** The clear icon of the password field shows only while it has focus and text. */
public class PwFocusChangeListener implements View.OnFocusChangeListener {
    public final PhoneLoginActivity activity;

    public PwFocusChangeListener(PhoneLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        PhoneLoginActivity.PwLoginViews views = PhoneLoginActivity.getPwLoginViews(activity);
        boolean show = hasFocus && PhoneLoginActivity.PwLoginViews.getPwEdit(views).getText().length() > 0;
        PhoneLoginActivity.PwLoginViews.getClearPwIcon(views).setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
