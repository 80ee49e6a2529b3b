/*
 * Click handler that dismisses the MergeAskDialog it was built with, whichever view was clicked.
 */
package unnamed;

import android.view.View;

import com.draratra.uisdk.weight.dialog.MergeAskDialog;

public class DismissClickListener2 implements View.OnClickListener {
    public final MergeAskDialog dialog;

    public DismissClickListener2(MergeAskDialog askDialog) {
        this.dialog = askDialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
