package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.NewGoodDetailActivity;

/** "查看" in the rebate tip: shows or hides the steps picture of getting the rebate. */
public class RebateExplainClickListener implements View.OnClickListener {
    public final NewGoodDetailActivity activity;

    public RebateExplainClickListener(NewGoodDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        View steps = activity.headerView.findViewById(ResourceIds.id.iv_explain);
        steps.setVisibility(steps.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }
}
