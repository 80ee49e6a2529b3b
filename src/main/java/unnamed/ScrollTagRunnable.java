package unnamed;

import com.draratra.uisdk.activity.FloorActivity;

/** Marks the selected floor in the floor tag grid and brings it into view. */
public class ScrollTagRunnable implements Runnable {
    public final FloorActivity activity;

    public ScrollTagRunnable(FloorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.headerHolder.tagAdapter.notifyDataSetChanged();
        if (activity.selectedFloorIndex >= 0) {
            activity.headerHolder.tagRecycler.scrollToPosition(activity.selectedFloorIndex);
        }
    }
}
