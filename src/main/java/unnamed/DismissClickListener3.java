/*
 * On click, calls shareToWeixin on the dialog and then dismisses it, in that order.
 */
package unnamed;

import android.view.View;

public class DismissClickListener3 implements View.OnClickListener {
    public final ShareDialog3 dialog;

    public DismissClickListener3(ShareDialog3 dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.shareToWeixin();
        dialog.dismiss();
    }
}
