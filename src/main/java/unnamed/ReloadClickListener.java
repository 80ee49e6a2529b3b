package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.PromotionActivity;

/** "No network, tap to retry" of a promotion page: loads it again with the loading state. */
public class ReloadClickListener implements View.OnClickListener {
    public final PromotionActivity activity;

    public ReloadClickListener(PromotionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.setLoadingState(1008);
        PromotionActivity.callApplyState(activity, true, true);
    }
}
