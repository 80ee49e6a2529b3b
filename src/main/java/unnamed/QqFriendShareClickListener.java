package unnamed;

import android.view.View;
import com.umeng.socialize.bean.SHARE_MEDIA;
/**
 * QQ friends in the share dialog.
 */
public class QqFriendShareClickListener implements View.OnClickListener {
    public final ShareDialog3 dialog;

    public QqFriendShareClickListener(ShareDialog3 dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        ShareDialog3.shareTo(dialog, SHARE_MEDIA.QQ, "com.tencent.mobileqq", "QQ");
    }
}
