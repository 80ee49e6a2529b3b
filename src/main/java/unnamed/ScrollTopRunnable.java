package unnamed;

import android.support.v7.widget.LinearLayoutManager;

import com.draratra.uisdk.activity.FloorActivity;

/** Brings the selected floor into view in the top row of floors (one floor before it shows too). */
public class ScrollTopRunnable implements Runnable {
    public final FloorActivity activity;

    public ScrollTopRunnable(FloorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        LinearLayoutManager manager = (LinearLayoutManager) activity.headerHolder.topRecycler.getLayoutManager();
        if (manager != null && activity.selectedFloorIndex >= 0) {
            manager.scrollToPositionWithOffset(Math.max(0, activity.selectedFloorIndex - 1), 0);
        }
        activity.headerHolder.topAdapter.notifyDataSetChanged();
    }
}
