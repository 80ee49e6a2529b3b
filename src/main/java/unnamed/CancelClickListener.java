package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.fenxiao.ShareInviteActivity;
import com.draratra.uisdk.base.BaseActivity;

/**
 * "Not now" on the invite page's storage-permission dialog: the poster is not saved.
 */
public class CancelClickListener implements View.OnClickListener {
    public final ShareInviteActivity activity;

    public CancelClickListener(ShareInviteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        BaseActivity.showShortToast("未获得存储权限，图片未保存");
    }
}
