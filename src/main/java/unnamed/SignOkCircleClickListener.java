package unnamed;

import android.view.View;

import com.draratra.uisdk.weight.SignOKDialog;

/** Taps on the coin circle of the signed-in dialog stop there, like taps on its card. */
public class SignOkCircleClickListener implements View.OnClickListener {
    public final SignOKDialog dialog;

    public SignOkCircleClickListener(SignOKDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
    }
}
