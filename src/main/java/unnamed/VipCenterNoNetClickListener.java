package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.fenxiao.VipCenterActivity;

/** The VIP centre's "no network, tap to retry". */
public class VipCenterNoNetClickListener implements View.OnClickListener {
    public final VipCenterActivity activity;

    public VipCenterNoNetClickListener(VipCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        VipCenterActivity.callRequestVipHome(activity, true);
    }
}
