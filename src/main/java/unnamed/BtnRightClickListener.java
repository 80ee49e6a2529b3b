package unnamed;

import android.view.View;

import com.draratra.uisdk.weight.dialog.MergeAskDialog;

/** The confirm button: closes the question and merges. */
public class BtnRightClickListener implements View.OnClickListener {
    public final MergeAskDialog dialog;

    public BtnRightClickListener(MergeAskDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        if (MergeAskDialog.getListener(dialog) != null) {
            MergeAskDialog.getListener(dialog).onConfirm();
        }
    }
}
