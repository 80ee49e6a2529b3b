package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.fenxiao.ShareInviteActivity;
import com.draratra.uisdk.activity.fenxiao.VipCenterActivity;

/** 去邀请 beside a condition: opens the invite poster, since the conditions count invited fans. */
public class VipCenterInviteClickListener implements View.OnClickListener {
    public final VipCenterActivity activity;

    public VipCenterInviteClickListener(VipCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ShareInviteActivity.launch(activity, VipCenterActivity.pageName);
    }
}
