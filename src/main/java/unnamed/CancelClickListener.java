package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.fenxiao.ShareInviteActivity;
import com.draratra.uisdk.base.BaseActivity;

/**
 * "Not now" on the invite page's storage-permission dialog: the poster is not saved.
 */
public class CancelClickListener implements View.OnClickListener {
    public final ShareInviteActivity activity;
    public final com.draratra.uisdk.weight.BottomDialog bottomDialog;

    public CancelClickListener(ShareInviteActivity activity) {
        this.activity = activity;
        this.bottomDialog = null;
    }

    /** The cancel row of the bottom sheet closes it, animated. */
    public CancelClickListener(com.draratra.uisdk.weight.BottomDialog dialog) {
        this.activity = null;
        this.bottomDialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (bottomDialog != null) {
            bottomDialog.dismissWithAnimation();
            return;
        }
        BaseActivity.showShortToast("未获得存储权限，图片未保存");
    }
}
