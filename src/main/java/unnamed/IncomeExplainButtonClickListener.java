package unnamed;

import android.view.View;

import com.draratra.uisdk.weight.dialog.IncomeExplainDialog;

/** "我知道了" of the income explanation. */
public class IncomeExplainButtonClickListener implements View.OnClickListener {

    public final IncomeExplainDialog dialog;

    public IncomeExplainButtonClickListener(IncomeExplainDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
