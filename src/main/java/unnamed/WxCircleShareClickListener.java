package unnamed;

import android.view.View;

/**
 * WeChat moments in the share dialog.
 */
public class WxCircleShareClickListener implements View.OnClickListener {
    public final ShareDialog3 dialog;

    public WxCircleShareClickListener(ShareDialog3 dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.shareToWeixinCircle();
    }
}
