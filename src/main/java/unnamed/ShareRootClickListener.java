package unnamed;

import android.view.View;

/**
 * A tap on a share dialog's dimmed background closes it.
 */
public class ShareRootClickListener implements View.OnClickListener {
    public final BaseDialog3 dialog;

    public ShareRootClickListener(BaseDialog3 dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
