package unnamed;

import android.app.Dialog;
import android.view.View;

/**
 * A tap on the dimmed area around a dialog's card: cancels the dialog, unless it is a BaseDialog
 * set not to close on outside touches.
 */
public class OutsideClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public OutsideClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog instanceof BaseDialog && !((BaseDialog) dialog).isCancelTouchOutSide) {
            return;
        }
        dialog.cancel();
    }
}
