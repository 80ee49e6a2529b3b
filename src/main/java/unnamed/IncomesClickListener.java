package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.FinanceActivity;

/** The "收入" tab of the finance history: page 0 (the pager's listener restyles the tabs). */
public class IncomesClickListener implements View.OnClickListener {

    public final FinanceActivity activity;

    public IncomesClickListener(FinanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        FinanceActivity.accessViewPager(activity).setCurrentItem(0);
    }
}
