package unnamed;

import android.view.View;
import com.umeng.socialize.bean.SHARE_MEDIA;
/**
 * Weibo in the share dialog.
 */
public class WeiboShareClickListener implements View.OnClickListener {
    public final ShareDialog3 dialog;

    public WeiboShareClickListener(ShareDialog3 dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        ShareDialog3.shareTo(dialog, SHARE_MEDIA.SINA, "com.sina.weibo", "微博");
    }
}
