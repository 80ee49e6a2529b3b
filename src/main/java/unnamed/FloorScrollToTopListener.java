/*
 * Click handler that jumps the activity's RecyclerView to its first item; scrollToPosition moves
 * there without animation.
 */
package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.FloorActivity;

public class FloorScrollToTopListener implements View.OnClickListener {
    public final FloorActivity activity;

    public FloorScrollToTopListener(FloorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        FloorActivity.getRecyclerView(activity).scrollToPosition(0);
    }
}
