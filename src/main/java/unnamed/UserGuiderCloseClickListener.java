package unnamed;

import android.view.View;

import com.draratra.uisdk.weight.dialog.UserGuiderDialog;

/** The close icon of the new-user guide. */
public class UserGuiderCloseClickListener implements View.OnClickListener {
    public final UserGuiderDialog dialog;

    public UserGuiderCloseClickListener(UserGuiderDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismissSafely();
    }
}
