package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.fenxiao.IncomeActivity;

/** The "this month" tab of the income page. */
public class MonthTabClickListener implements View.OnClickListener {

    public final IncomeActivity activity;

    public MonthTabClickListener(IncomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        IncomeActivity.callSelectTab(activity, 2);
    }
}
