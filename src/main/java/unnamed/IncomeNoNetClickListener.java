package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.fenxiao.IncomeActivity;

/** "No network, tap to retry" on the income page. */
public class IncomeNoNetClickListener implements View.OnClickListener {

    public final IncomeActivity activity;

    public IncomeNoNetClickListener(IncomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        IncomeActivity.callRefresh(activity, true);
    }
}
