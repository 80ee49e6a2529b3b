package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.OrderActivity;
import com.draratra.uisdk.activity.fenxiao.IncomeActivity;

/** The arrows of the platform rows (Taobao, JD, PDD, VIP, Suning): the order list, after login. */
public class IncomeArrowClickListener implements View.OnClickListener {

    public final IncomeActivity activity;

    public IncomeArrowClickListener(IncomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (IncomeActivity.callCheckLogin(activity)) {
            OrderActivity.start(activity, activity.getPageName(), 0);
        }
    }
}
