package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.SpecialActivity;
import com.draratra.uisdk.base.BaseActivity;

/** The special page's share icon: opens the share panel with the special's share summary. */
public class RightClickListener implements View.OnClickListener {
    public final SpecialActivity activity;

    public RightClickListener(SpecialActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.shareBean == null) {
            BaseActivity.showShortToast("分享信息获取中，请稍后再试");
            return;
        }
        ShareDialog3 dialog = SpecialActivity.getDataSource(activity);
        if (dialog == null) {
            dialog = SpecialActivity.setDataSource(activity, new ShareDialog3(activity, activity.shareBean));
            dialog.pageName = SpecialActivity.pageName;
            dialog.itemId = SpecialActivity.getSpecialId(activity);
            activity.addDialog(dialog);
        } else {
            dialog.shareBean = activity.shareBean;
        }
        dialog.show();
    }
}
