package unnamed;

import android.view.View;

/**
 * Close icon of the share dialog.
 */
public class ShareCloseClickListener implements View.OnClickListener {
    public final ShareDialog3 dialog;

    public ShareCloseClickListener(ShareDialog3 dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
