package unnamed;

import com.draratra.uisdk.activity.NewGoodDetailActivity;

/** Runs a while after the detail is shown: fetches the good's share summary (shareinfo). */
public class DelayedLoadRunnable implements Runnable {
    public final NewGoodDetailActivity activity;

    public DelayedLoadRunnable(NewGoodDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.isFinishing() || activity.presenter == null || activity.presenter.getView() == null) {
            return;
        }
        activity.presenter.loadShareInfo("2", "", activity.goodId);
    }
}
