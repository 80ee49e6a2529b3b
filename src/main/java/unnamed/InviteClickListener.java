package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.fenxiao.ShareInviteActivity;
import com.draratra.uisdk.activity.fenxiao.SuperiorsActivity;

/** 邀请好友 on the tutor screen: opens the invite poster. */
public class InviteClickListener implements View.OnClickListener {
    public final SuperiorsActivity activity;

    public InviteClickListener(SuperiorsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ShareInviteActivity.launch(activity, SuperiorsActivity.pageName);
    }
}
