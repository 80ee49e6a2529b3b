package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.GoodShareActivity;
import com.draratra.uisdk.base.BaseActivity;
import com.evlaza.library_comres.bean.Detail.ShareInfoBean;

/**
 * "Copy link" of the good-share page.
 */
public class CopyUrlClickListener implements View.OnClickListener {
    public final GoodShareActivity activity;

    public CopyUrlClickListener(GoodShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ShareInfoBean info = GoodShareActivity.getShareInfo(activity);
        if (info != null && activity.copyToClipboard2(info.share_txt_link)) {
            BaseActivity.showOkToast("链接复制成功");
        }
    }
}
