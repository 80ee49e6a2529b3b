/*
 * Selects QQ Zone as the share target on the dialog when a QQ client is installed, and otherwise
 * shows a toast.
 */
package unnamed;

import android.view.View;

import com.evlaza.library_comres.utils.Util;
import com.draratra.uisdk.base.BaseActivity;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class QqShareListener implements View.OnClickListener {
    public final ShareDialog activity;

    public QqShareListener(ShareDialog activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Either of the two QQ package names counts as installed. In that case the media, the
        // display name and channel "1" are stored on the dialog, and no share is started here;
        // otherwise only the toast saying QQ is missing or too old appears.
        if (Util.isAppInstallen(this.activity.getHostActivity(), "com.tencent.qqlite")
                || Util.isAppInstallen(this.activity.getHostActivity(), "com.tencent.mobileqq")) {
            ShareDialog.setShareMedia(this.activity, SHARE_MEDIA.QZONE);
            ShareDialog.setPlatformName(this.activity, "QQ空间");
            ShareDialog.setShareChannel(this.activity, "1");
        } else {
            BaseActivity.showToast("抱歉，您尚未安装QQ客户端或者版本太旧，无法进行分享");
        }
    }
}
