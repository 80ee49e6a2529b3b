package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.fenxiao.ZfbBindActivity;

/** "No network, tap to retry" on the binding page: loads the bound account again. */
public class ZfbBindLaterClickListener implements View.OnClickListener {

    public final ZfbBindActivity activity;

    public ZfbBindLaterClickListener(ZfbBindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ZfbBindActivity.callShowLoading(activity, true);
    }
}
