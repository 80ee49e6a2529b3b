package unnamed;

import android.view.View;

import com.draratra.uisdk.weight.dialog.UserGuiderDialog;

/** The guide's action text opens the tutorial page of its data, then closes the dialog. */
public class ActionClickListener implements View.OnClickListener {
    public final UserGuiderDialog dialog;

    public ActionClickListener(UserGuiderDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        UserGuiderDialog.Data data = UserGuiderDialog.getData(dialog);
        if (data != null) {
            AppManager.openLink(UserGuiderDialog.getOwnerContext(dialog), data.url, "UserGuiderDialog");
        }
        dialog.dismissSafely();
    }
}
