package unnamed;

import android.view.View;

import com.draratra.uisdk.weight.dialog.IncomeExplainDialog;

/** A tap beside the income explanation box closes it. */
public class IncomeExplainRootClickListener implements View.OnClickListener {

    public final IncomeExplainDialog dialog;

    public IncomeExplainRootClickListener(IncomeExplainDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
