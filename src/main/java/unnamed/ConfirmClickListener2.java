/*
 * Handles the confirm button of a ConfirmDialog. It dismisses the dialog, reports the click with
 * fixed "2", "2", "1" arguments, then calls the listener's onConfirm if one is set.
 */
package unnamed;

import android.view.View;

public class ConfirmClickListener2 implements View.OnClickListener {
    public final ConfirmDialog dialog;

    public ConfirmClickListener2(ConfirmDialog confirmDialog) {
        this.dialog = confirmDialog;
    }

    @Override
    public void onClick(View view) {
        // The dialog is dismissed before the listener runs, so onConfirm is called with the dialog
        // already closed.
        this.dialog.dismiss();
        ConfirmDialog.reportClick(this.dialog, "2", "2", "1");
        if (ConfirmDialog.getListener(this.dialog) != null) {
            ConfirmDialog.getListener(this.dialog).onConfirm();
        }
    }
}
