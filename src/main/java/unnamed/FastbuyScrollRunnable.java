package unnamed;

import com.draratra.uisdk.activity.FastbuyActivity;

/** Once the flash-sale pages exist: shows the session selected at first and marks its tab. */
public class FastbuyScrollRunnable implements Runnable {
    public final FastbuyActivity activity;
    public final int position;

    public FastbuyScrollRunnable(FastbuyActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void run() {
        if (activity.isFinishing() || position >= FastbuyActivity.getTabAdapter(activity).getData().size()) {
            return;
        }
        FastbuyActivity.getViewPager(activity).setCurrentItem(position, false);
        FastbuyActivity.getTabAdapter(activity).setSelectedPosition(position);
        FastbuyActivity.scrollTabTo(activity, position);
    }
}
