package unnamed;

import android.view.View;

/**
 * Cancel of the poster share dialog.
 */
public class ShareCancelClickListener implements View.OnClickListener {
    public final ShareDialog dialog;

    public ShareCancelClickListener(ShareDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
