package unnamed;

import android.view.View;

import com.draratra.uisdk.weight.dialog.LowRebateDialog;

/** The card of the low-rebate notice: takes its taps so that only the dimmed area closes it. */
public class LowRebateContentClickListener implements View.OnClickListener {
    public final LowRebateDialog dialog;

    public LowRebateContentClickListener(LowRebateDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
    }
}
