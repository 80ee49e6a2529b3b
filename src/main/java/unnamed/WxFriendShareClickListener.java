package unnamed;

import android.view.View;

/**
 * WeChat friends in the share dialog.
 */
public class WxFriendShareClickListener implements View.OnClickListener {
    public final ShareDialog3 dialog;

    public WxFriendShareClickListener(ShareDialog3 dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.shareToWeixin();
    }
}
