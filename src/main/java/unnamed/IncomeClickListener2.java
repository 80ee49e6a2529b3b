package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.fenxiao.IncomeActivity;

/**
 * Click handler that switches IncomeActivity to tab index 1 through its static callSelectTab
 * helper.
 */
public class IncomeClickListener2 implements View.OnClickListener {

    public final IncomeActivity activity;

    public IncomeClickListener2(IncomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        IncomeActivity.callSelectTab(this.activity, 1);
    }
}
