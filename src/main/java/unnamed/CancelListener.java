package unnamed;

import android.view.View;

/**
 * Cancel of the "go and share" dialog.
 */
public class CancelListener implements View.OnClickListener {
    public final ShareDialog2 dialog;

    public CancelListener(ShareDialog2 dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
