package unnamed;

import android.view.View;

import com.draratra.uisdk.weight.TbAuthDialog;

/** The card of the auth dialog: takes its taps so that only the dimmed area closes the dialog. */
public class AuthContentClickListener implements View.OnClickListener {
    public final TbAuthDialog dialog;

    public AuthContentClickListener(TbAuthDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
    }
}
