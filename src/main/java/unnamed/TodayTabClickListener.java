package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.fenxiao.IncomeActivity;

/** The "today" tab of the income page. */
public class TodayTabClickListener implements View.OnClickListener {

    public final IncomeActivity activity;

    public TodayTabClickListener(IncomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        IncomeActivity.callSelectTab(activity, 0);
    }
}
