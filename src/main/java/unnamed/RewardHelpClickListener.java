package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.WebViewActivity;
import com.draratra.uisdk.activity.fenxiao.ShareInviteActivity;
import com.evlaza.library_comres.bean.fenxiao.ShareInviteBean;

/**
 * The invite page's rule link: opens the reward rules page.
 */
public class RewardHelpClickListener implements View.OnClickListener {
    public final ShareInviteActivity activity;
    public final ShareInviteBean bean;

    public RewardHelpClickListener(ShareInviteActivity activity, ShareInviteBean bean) {
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        WebViewActivity.launch(activity, bean.reward_help_url);
    }
}
