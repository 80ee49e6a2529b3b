package unnamed;

import android.view.View;

import com.draratra.uisdk.weight.dialog.IncomeExplainDialog;

/** Taps on the explanation box itself are kept from reaching the root, which would close it. */
public class IncomeExplainContentClickListener implements View.OnClickListener {

    public final IncomeExplainDialog dialog;

    public IncomeExplainContentClickListener(IncomeExplainDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // consumed
    }
}
