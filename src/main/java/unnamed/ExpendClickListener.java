package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.FinanceActivity;

/** The "支出" (withdrawals) tab of the finance history: page 1. */
public class ExpendClickListener implements View.OnClickListener {

    public final FinanceActivity activity;

    public ExpendClickListener(FinanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        FinanceActivity.accessViewPager(activity).setCurrentItem(1);
    }
}
