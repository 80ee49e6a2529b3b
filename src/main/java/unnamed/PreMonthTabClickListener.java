package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.fenxiao.IncomeActivity;

/** The "last month" tab of the income page. */
public class PreMonthTabClickListener implements View.OnClickListener {

    public final IncomeActivity activity;

    public PreMonthTabClickListener(IncomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        IncomeActivity.callSelectTab(activity, 3);
    }
}
