package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.FloorActivity;

/** The fold arrow of a floor page's open floor grid: back to the single row of floors. */
public class CloseTopClickListener implements View.OnClickListener {
    public final FloorActivity activity;

    public CloseTopClickListener(FloorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        FloorActivity.switchLayout(activity, true);
    }
}
