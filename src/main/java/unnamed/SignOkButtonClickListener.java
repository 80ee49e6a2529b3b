package unnamed;

import android.view.View;

import com.draratra.uisdk.weight.SignOKDialog;

/** The button of the signed-in dialog: closes it with its animation. */
public class SignOkButtonClickListener implements View.OnClickListener {
    public final SignOKDialog dialog;

    public SignOkButtonClickListener(SignOKDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismissAnimated();
    }
}
