/*
 * Click listener for a BindFailDialog: it calls AppManager.sendLoginRequired with an empty string
 * and true, then dismisses the dialog.
 */
package unnamed;

import android.view.View;

import com.draratra.uisdk.weight.BindFailDialog;

public class BindFailDialogClickListener implements View.OnClickListener {
    public final BindFailDialog dialog;
    public BindFailDialogClickListener(BindFailDialog dialog) {
        this.dialog = dialog;
    }
    @Override
    public void onClick(View view) {
        AppManager.sendLoginRequired("", true);
        dialog.dismiss();
    }
}
