package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.fenxiao.ShareInviteActivity;

/**
 * Back arrow of the invite page.
 */
public class ShareInviteBackListener implements View.OnClickListener {
    public final ShareInviteActivity activity;

    public ShareInviteBackListener(ShareInviteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
