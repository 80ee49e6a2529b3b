package unnamed;

import android.view.View;

import com.draratra.uisdk.utils.ShareUtils;
import com.draratra.uisdk.weight.BindFailDialog;

/** "换个微信账号": WeChat login again, then the same page opens. */
public class ChangeWxAccountListener implements View.OnClickListener {
    public final BindFailDialog dialog;

    public ChangeWxAccountListener(BindFailDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        if (ShareUtils.checkShareAPPInstall(0)) {
            ShareHelper.getInstance().loginWeChat(BindFailDialog.getHostContext(dialog), dialog.jumpUrl);
        }
    }
}
