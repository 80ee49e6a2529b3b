package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.FindOrderActivity;

/** "No network, tap to retry" on the find-order page: the selected platform's guide again. */
public class CopyBackClickListener implements View.OnClickListener {

    public final FindOrderActivity activity;

    public CopyBackClickListener(FindOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        FindOrderActivity.accessRequestPlatformIndex(activity);
    }
}
