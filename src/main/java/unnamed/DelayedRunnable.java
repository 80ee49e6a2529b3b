package unnamed;

import com.draratra.uisdk.activity.IntegralGoodDetailActivity;

/** Shortly after the description is set: the list lays its rows out again for the new sizes. */
public class DelayedRunnable implements Runnable {
    public final IntegralGoodDetailActivity activity;

    public DelayedRunnable(IntegralGoodDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!activity.isFinishing() && activity.itemAdapter != null) {
            activity.itemAdapter.notifyDataSetChanged();
        }
    }
}
