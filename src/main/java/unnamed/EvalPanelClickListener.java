package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.IntegralGoodDetailActivity;

/** The dimmed area around the rates panel: closes the panel. */
public class EvalPanelClickListener implements View.OnClickListener {
    public final IntegralGoodDetailActivity activity;

    public EvalPanelClickListener(IntegralGoodDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        IntegralGoodDetailActivity.accessHideEvalPanel(activity);
    }
}
