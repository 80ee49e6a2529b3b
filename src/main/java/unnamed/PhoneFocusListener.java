package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.login.BindPhoneActivity;

/** The clear icon of the bind-phone field shows only while it has focus and text. */
public class PhoneFocusListener implements View.OnFocusChangeListener {
    public final BindPhoneActivity activity;

    public PhoneFocusListener(BindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        boolean show = hasFocus && activity.phoneInput.getText().length() > 0;
        activity.clearButton.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
