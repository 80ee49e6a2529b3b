package unnamed;

import android.view.View;
import android.widget.EditText;

import com.draratra.uisdk.activity.login.BindPhoneActivity;
import com.draratra.uisdk.activity.login.PhoneLoginActivity;

/** Empties the phone field of the bind-phone screen or of the code login form. */
public class ClearPhoneClickListener implements View.OnClickListener {
    public final EditText phoneEdit;

    public ClearPhoneClickListener(BindPhoneActivity activity) {
        this.phoneEdit = activity.phoneInput;
    }

    public ClearPhoneClickListener(PhoneLoginActivity activity) {
        this.phoneEdit = PhoneLoginActivity.VerLoginViews.getPhoneEdit(PhoneLoginActivity.getVerLoginViews(activity));
    }

    @Override
    public void onClick(View v) {
        phoneEdit.setText("");
    }
}
