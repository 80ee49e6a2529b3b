package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.NewGoodDetailActivity;

/** The back arrow of the rates panel: closes the panel. */
public class EvalBackClickListener implements View.OnClickListener {
    public final NewGoodDetailActivity activity;

    public EvalBackClickListener(NewGoodDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NewGoodDetailActivity.hideEval(activity);
    }
}
