package unnamed;

import com.draratra.uisdk.base.BaseActivity;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Outcome of a web share from the share dialog, shown as a toast.
 */
public class ShareResultListener implements UMShareListener {
    public final ShareDialog3 dialog;

    public ShareResultListener(ShareDialog3 dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onStart(SHARE_MEDIA platform) {
    }

    @Override
    public void onResult(SHARE_MEDIA platform) {
        BaseActivity.showShortToast("分享成功");
    }

    @Override
    public void onError(SHARE_MEDIA platform, Throwable t) {
        BaseActivity.showShortToast("分享失败");
    }

    @Override
    public void onCancel(SHARE_MEDIA platform) {
        BaseActivity.showShortToast("分享已取消");
    }
}
