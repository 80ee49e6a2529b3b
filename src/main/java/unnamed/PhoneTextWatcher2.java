package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.draratra.uisdk.activity.login.BindPhoneActivity;

/** "获取验证码" is enabled at exactly 11 digits; the clear icon shows for any text. */
public class PhoneTextWatcher2 implements TextWatcher {
    public final BindPhoneActivity activity;

    public PhoneTextWatcher2(BindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.sendCodeButton.setEnabled(s.length() == 11);
        activity.clearButton.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
    }
}
