package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.fenxiao.VipCenterActivity;

/** The refresh icon of the VIP centre: loads the page again with the loading state. */
public class VipCenterRefreshClickListener implements View.OnClickListener {
    public final VipCenterActivity activity;

    public VipCenterRefreshClickListener(VipCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        VipCenterActivity.callRequestVipHome(activity, true);
    }
}
