/*
 * Forwards a click to the dialog's help-click callback and does nothing when the dialog has no
 * callback set.
 */
package unnamed;

import android.view.View;

import com.draratra.uisdk.weight.BottomWebDialog;

public class BottomWebDialogClickListener implements View.OnClickListener {
    public final BottomWebDialog dialog;

    public BottomWebDialogClickListener(BottomWebDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The null check covers dialogs with no callback registered.
        if (BottomWebDialog.getClickListener(dialog) != null) {
            BottomWebDialog.getClickListener(dialog).onHelpClick();
        }
    }
}
