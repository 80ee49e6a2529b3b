/*
 * A click handler that closes its SignOKDialog through dismissAnimated rather than a plain
 * dismiss.
 */
package unnamed;

import android.view.View;

import com.draratra.uisdk.weight.SignOKDialog;

public class SignOkClickListener implements View.OnClickListener {

    public final SignOKDialog dialog;

    public SignOkClickListener(SignOKDialog signOKDialog) {
        this.dialog = signOKDialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismissAnimated();
    }
}
