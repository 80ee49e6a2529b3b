package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.NewGoodDetailActivity;

/** "查看" in the balance tip: shows or hides the steps picture of a balance good. */
public class BalanceExplainClickListener implements View.OnClickListener {
    public final NewGoodDetailActivity activity;

    public BalanceExplainClickListener(NewGoodDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        View steps = activity.headerView.findViewById(ResourceIds.id.iv_explain);
        steps.setVisibility(steps.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }
}
