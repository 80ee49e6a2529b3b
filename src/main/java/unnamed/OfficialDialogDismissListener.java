/*
 * Click handler that only dismisses the OfficialSuperiorsDialog it was built with.
 */
package unnamed;

import android.view.View;

import com.draratra.uisdk.weight.dialog.OfficialSuperiorsDialog;

public class OfficialDialogDismissListener implements View.OnClickListener {
    public final OfficialSuperiorsDialog dialog;

    public OfficialDialogDismissListener(OfficialSuperiorsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
