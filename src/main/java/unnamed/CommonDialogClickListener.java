/*
 * Click listener bound to a CommonDialog; its onClick takes no action and leaves the dialog open.
 */
package unnamed;

import android.view.View;

import com.draratra.uisdk.weight.CommonDialog;

public class CommonDialogClickListener implements View.OnClickListener {
    public final CommonDialog dialog;
    public CommonDialogClickListener(CommonDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
    }
}
