package unnamed;

import android.view.View;

import com.draratra.uisdk.weight.SignInDialog;

/** A tap on the success panel of the sign-in dialog closes the dialog. */
public class OkButtonClickListener implements View.OnClickListener {
    public final SignInDialog dialog;

    public OkButtonClickListener(SignInDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismissAnimated();
    }
}
