package unnamed;

import android.support.annotation.NonNull;

import com.draratra.uisdk.activity.fenxiao.VipCenterActivity;

/** Pull-to-refresh of the VIP centre: loads the page again without the loading state. */
public class VipCenterRefreshListener implements EventListener {
    public final VipCenterActivity activity;

    public VipCenterRefreshListener(VipCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEvent(@NonNull ContextHolder refreshLayout) {
        VipCenterActivity.callRequestVipHome(activity, false);
    }
}
