package unnamed;

import android.view.View;
import com.umeng.socialize.bean.SHARE_MEDIA;
/**
 * QQ zone in the share dialog.
 */
public class QqZoneShareClickListener implements View.OnClickListener {
    public final ShareDialog3 dialog;

    public QqZoneShareClickListener(ShareDialog3 dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        ShareDialog3.shareTo(dialog, SHARE_MEDIA.QZONE, "com.tencent.mobileqq", "QQ空间");
    }
}
