package unnamed;

import android.view.View;

/** A tap on the dimmed background around a dialog's box closes the dialog. */
public class RootClickListener implements View.OnClickListener {
    public final BaseDialog3 dialog;

    public RootClickListener(BaseDialog3 dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismissSafely();
    }
}
