package unnamed;

import android.view.View;

import com.draratra.uisdk.weight.dialog.UserGuiderDialog;

/** Taps on the card itself are kept from reaching the backdrop, which closes the dialog. */
public class UserGuiderContentClickListener implements View.OnClickListener {
    public final UserGuiderDialog dialog;

    public UserGuiderContentClickListener(UserGuiderDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
    }
}
