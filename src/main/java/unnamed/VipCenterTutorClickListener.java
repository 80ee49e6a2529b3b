package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.fenxiao.VipCenterActivity;
import com.draratra.uisdk.base.BaseActivity;
import com.draratra.uisdk.weight.dialog.ContactAutorDialog;

/**
 * 辅导专员 of the VIP centre: shows the adviser's WeChat id; 复制 copies it and opens WeChat.
 */
public class VipCenterTutorClickListener implements View.OnClickListener {
    public final VipCenterActivity activity;

    public VipCenterTutorClickListener(VipCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.vipHome == null) {
            return;
        }
        final String wx = activity.vipHome.contact_wx;
        if (activity.contactDialog == null) {
            activity.contactDialog = new ContactAutorDialog(activity);
            activity.addDialog(activity.contactDialog);
        }
        activity.contactDialog.setData(new ContactAutorDialog.Data(wx));
        activity.contactDialog.setCopyListener(() -> {
            if (BaseActivity.copyToClipboard(wx)) {
                BaseActivity.showShortToast("微信号复制成功");
                AppManager.launchApp(activity, "com.tencent.mm");
            }
        });
        activity.contactDialog.show();
    }
}
