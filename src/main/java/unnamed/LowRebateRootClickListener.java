package unnamed;

import android.view.View;

import com.draratra.uisdk.weight.dialog.LowRebateDialog;

/** The dimmed area around the low-rebate notice: closes it. */
public class LowRebateRootClickListener implements View.OnClickListener {
    public final LowRebateDialog dialog;

    public LowRebateRootClickListener(LowRebateDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismissSafely();
    }
}
