package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.fenxiao.ShareInviteActivity;
import com.draratra.uisdk.activity.fenxiao.WxSetActivity;

/**
 * "Set your WeChat id" on the invite page: opens the WeChat id page; the invite page checks again
 * when it comes back.
 */
public class EditWxClickListener implements View.OnClickListener {
    public final ShareInviteActivity activity;

    public EditWxClickListener(ShareInviteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        WxSetActivity.openActivity(activity, activity.getPageName(), "");
    }
}
