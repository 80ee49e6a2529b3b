package unnamed;

import com.draratra.uisdk.activity.SpecialActivity;
import com.draratra.uisdk.base.BaseActivity;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

/** Result of sharing the special page. */
public class ShareListener implements UMShareListener {
    public final SpecialActivity activity;

    public ShareListener(SpecialActivity activity) {
        this.activity = activity;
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
