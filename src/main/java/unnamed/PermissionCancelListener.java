package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.GoodShareActivity;
import com.draratra.uisdk.activity.WebViewActivity;
import com.draratra.uisdk.base.BaseActivity;

/**
 * 暂不 in a storage-permission notice: the notice closes and nothing is saved (the H5 page has
 * already been told the download failed; the good-share page says the pictures were not saved).
 */
public class PermissionCancelListener implements View.OnClickListener {
    public final WebViewActivity activity;
    public final GoodShareActivity shareActivity;

    public PermissionCancelListener(WebViewActivity activity) {
        this.activity = activity;
        this.shareActivity = null;
    }

    public PermissionCancelListener(GoodShareActivity activity) {
        this.activity = null;
        this.shareActivity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity != null) {
            WebViewActivity.getPermissionDialog(activity).dismiss();
        } else {
            BaseActivity.showShortToast("未获得存储权限，图片未保存");
        }
    }
}
