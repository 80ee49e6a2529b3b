package unnamed;

import com.draratra.uisdk.activity.login.VerCodeActivity;
import com.draratra.uisdk.weight.VerificationCodeInput;

/** All boxes filled: the boxes lock and the code is checked (a wrong code unlocks them again). */
public class CodeCompleteListener implements VerificationCodeInput.OnCompleteListener {
    public final VerCodeActivity activity;

    public CodeCompleteListener(VerCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(String code) {
        activity.codeInput.setEnabled(false);
        activity.presenter.login(activity.phoneNumber, code, activity.registerToken);
    }
}
