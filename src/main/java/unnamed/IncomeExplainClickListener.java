package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.fenxiao.IncomeActivity;
import com.draratra.uisdk.weight.dialog.IncomeExplainDialog;

/** The "?" beside the balance: explains estimated income (made once, then reused). */
public class IncomeExplainClickListener implements View.OnClickListener {

    public static final String TEXT = "预估收益是订单付款后预计可得的收益，订单确认收货并结算后计入可提现余额；"
            + "订单退款或失效的不计收益。";

    public final IncomeActivity activity;

    public IncomeExplainClickListener(IncomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        IncomeExplainDialog dialog = IncomeActivity.getExplainDialog(activity);
        if (dialog == null) {
            dialog = IncomeActivity.setExplainDialog(activity, new IncomeExplainDialog(activity));
            dialog.setData(new IncomeExplainDialog.Data(TEXT));
            activity.addDialog(dialog);
        }
        dialog.show();
    }
}
