package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.draratra.uisdk.activity.login.PhoneLoginActivity;

/** Each edit of the password refreshes the login button and the clear icon. */
public class PwTextWatcher implements TextWatcher {
    public final PhoneLoginActivity activity;

    public PwTextWatcher(PhoneLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        PhoneLoginActivity.refreshPwSubmitState(activity);
        PhoneLoginActivity.PwLoginViews.getClearPwIcon(PhoneLoginActivity.getPwLoginViews(activity))
                .setVisibility(editable.length() > 0 ? View.VISIBLE : View.GONE);
    }
}
