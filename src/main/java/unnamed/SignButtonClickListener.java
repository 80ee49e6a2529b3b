package unnamed;

import android.view.View;

import com.draratra.uisdk.weight.SignInDialog;

/** The sign-in dialog's button signs in through the host's listener. */
public class SignButtonClickListener implements View.OnClickListener {
    public final SignInDialog dialog;

    public SignButtonClickListener(SignInDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        SignInDialog.SignClickListener listener = SignInDialog.getSignClickListener(dialog);
        if (listener != null) {
            listener.onSignConfirm();
        }
    }
}
