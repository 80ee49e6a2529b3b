package unnamed;

import android.view.View;

import com.draratra.uisdk.weight.TbAuthDialog;

/** The dimmed area around the auth dialog: closes it. */
public class AuthRootClickListener implements View.OnClickListener {
    public final TbAuthDialog dialog;

    public AuthRootClickListener(TbAuthDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismissSafely();
    }
}
