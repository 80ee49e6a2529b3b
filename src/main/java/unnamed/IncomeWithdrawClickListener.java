/*
 * Click handler that opens the withdrawal screen from the income activity and passes along the
 * activity's own page name.
 */
package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.WithdrawIndexActivity;
import com.draratra.uisdk.activity.fenxiao.IncomeActivity;

public class IncomeWithdrawClickListener implements View.OnClickListener {
    public final IncomeActivity activity;

    public IncomeWithdrawClickListener(IncomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        WithdrawIndexActivity.startPage(activity, activity.getPageName());
    }
}
