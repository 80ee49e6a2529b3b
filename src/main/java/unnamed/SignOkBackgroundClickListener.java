package unnamed;

import android.view.View;

import com.draratra.uisdk.weight.SignOKDialog;

/** Taps on the card of the signed-in dialog stop there, so they do not reach the backdrop that closes it. */
public class SignOkBackgroundClickListener implements View.OnClickListener {
    public final SignOKDialog dialog;

    public SignOkBackgroundClickListener(SignOKDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
    }
}
