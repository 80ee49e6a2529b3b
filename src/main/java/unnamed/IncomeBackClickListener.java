package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.fenxiao.IncomeActivity;

/** The back arrow of the income page. */
public class IncomeBackClickListener implements View.OnClickListener {

    public final IncomeActivity activity;

    public IncomeBackClickListener(IncomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
