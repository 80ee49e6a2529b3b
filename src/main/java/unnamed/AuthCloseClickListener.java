package unnamed;

import android.view.View;

import com.draratra.uisdk.weight.TbAuthDialog;

/** The close icon of the auth dialog. */
public class AuthCloseClickListener implements View.OnClickListener {
    public final TbAuthDialog dialog;

    public AuthCloseClickListener(TbAuthDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismissSafely();
    }
}
