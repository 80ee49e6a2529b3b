package unnamed;

import android.net.Uri;

import com.draratra.uisdk.activity.fenxiao.ShareInviteActivity;
import com.draratra.uisdk.base.BaseActivity;

import java.util.List;

import rx.Subscriber;

/**
 * The invite poster saved to the album, or not.
 */
public class SaveImageCallback extends Subscriber<List<Uri>> {
    public final ShareInviteActivity activity;

    public SaveImageCallback(ShareInviteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(List<Uri> uris) {
        if (uris != null && !uris.isEmpty()) {
            BaseActivity.showOkToast("已保存到相册");
        } else {
            BaseActivity.showShortToast("保存失败");
        }
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        BaseActivity.showShortToast("保存失败");
    }
}
