package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.IntegralGoodDetailActivity;

public class IntegralGoodDetailClickListener2 implements View.OnClickListener {
    public final IntegralGoodDetailActivity activity;

    public IntegralGoodDetailClickListener2(final IntegralGoodDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        // Each click fetches the detail again.
        IntegralGoodDetailActivity.callFetchDetail(this.activity);
    }
}
