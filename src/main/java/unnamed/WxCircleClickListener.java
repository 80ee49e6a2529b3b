package unnamed;

import android.view.View;

/**
 * WeChat moments in the poster share dialog (channel 1).
 */
public class WxCircleClickListener implements View.OnClickListener {
    public final ShareDialog dialog;

    public WxCircleClickListener(ShareDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        ShareDialog.dispatchShare(dialog, 1);
    }
}
