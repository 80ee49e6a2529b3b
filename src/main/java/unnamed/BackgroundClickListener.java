package unnamed;

import android.view.View;

import com.draratra.uisdk.weight.BottomWebDialog;
import com.draratra.uisdk.weight.SignInDialog;

/** A tap on the dimmed background around the sign-in dialog (or the bottom web sheet) closes it. */
public class BackgroundClickListener implements View.OnClickListener {
    public final SignInDialog dialog;
    public final BottomWebDialog webDialog;

    public BackgroundClickListener(SignInDialog dialog) {
        this.dialog = dialog;
        this.webDialog = null;
    }

    public BackgroundClickListener(BottomWebDialog dialog) {
        this.dialog = null;
        this.webDialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (webDialog != null) {
            webDialog.dismissWithAnimation();
        } else {
            dialog.dismissAnimated();
        }
    }
}
