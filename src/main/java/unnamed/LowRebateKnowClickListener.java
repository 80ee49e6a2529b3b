package unnamed;

import android.view.View;

import com.draratra.uisdk.weight.dialog.LowRebateDialog;

/** "知道了" of the low-rebate notice: closes it. */
public class LowRebateKnowClickListener implements View.OnClickListener {
    public final LowRebateDialog dialog;

    public LowRebateKnowClickListener(LowRebateDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismissSafely();
    }
}
