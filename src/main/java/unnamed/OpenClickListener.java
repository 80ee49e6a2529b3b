package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.FloorActivity;

/** The open arrow of a floor page's floor row: shows all floors as a grid of tags. */
public class OpenClickListener implements View.OnClickListener {
    public final FloorActivity activity;

    public OpenClickListener(FloorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        FloorActivity.switchLayout(activity, false);
    }
}
