package unnamed;

import android.view.View;

import com.draratra.uisdk.weight.dialog.MergeResultDialog;

/** "确定" after a successful merge: closes the dialog and tells its listener. */
public class MergeConfirmClickListener implements View.OnClickListener {
    public final MergeResultDialog dialog;

    public MergeConfirmClickListener(MergeResultDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        if (MergeResultDialog.getListener(dialog) != null) {
            MergeResultDialog.getListener(dialog).onResult();
        }
    }
}
