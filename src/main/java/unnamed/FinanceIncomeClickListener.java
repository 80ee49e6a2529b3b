/*
 * Click handler that launches FinanceActivity from the held IncomeActivity, passing that
 * activity's page name; the clicked view itself is ignored.
 */
package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.FinanceActivity;
import com.draratra.uisdk.activity.fenxiao.IncomeActivity;

public class FinanceIncomeClickListener
        implements android.view.View.OnClickListener {
  public final IncomeActivity activity;

  public FinanceIncomeClickListener(IncomeActivity paramIncomeActivity) {
    activity = paramIncomeActivity;
  }

  @Override
  public void onClick(View paramView) {
    FinanceActivity.launch(activity, activity.getPageName());
  }
}
