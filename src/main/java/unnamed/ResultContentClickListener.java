package unnamed;

import android.view.View;

import com.draratra.uisdk.weight.dialog.MergeResultDialog;

/** Taps on the dialog's content do not close it. */
public class ResultContentClickListener implements View.OnClickListener {
    public final MergeResultDialog dialog;

    public ResultContentClickListener(MergeResultDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
    }
}
