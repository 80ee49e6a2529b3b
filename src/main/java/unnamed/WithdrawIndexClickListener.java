/*
 * On click, opens the finance screen from the withdraw index screen, passing its current page name
 * to FinanceActivity.launch.
 */
package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.FinanceActivity;
import com.draratra.uisdk.activity.WithdrawIndexActivity;

public class WithdrawIndexClickListener implements View.OnClickListener {

    public final WithdrawIndexActivity activity;

    public WithdrawIndexClickListener(WithdrawIndexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        FinanceActivity.launch(activity,activity.getPageName());

    }
}
