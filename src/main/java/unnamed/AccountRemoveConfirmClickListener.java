package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.AccountRemoveActivity;
import com.draratra.uisdk.weight.CommonDialog;

/** "确认注销": asks once more; its confirm (RemoveAccountClickListener) sends the removal. */
public class AccountRemoveConfirmClickListener implements View.OnClickListener {

    public final AccountRemoveActivity activity;

    public AccountRemoveConfirmClickListener(AccountRemoveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        CommonDialog dialog = AccountRemoveActivity.getFailDialog(activity);
        if (dialog == null) {
            dialog = AccountRemoveActivity.setFailDialog(activity, new CommonDialog(activity));
            activity.addDialog(dialog);
        }
        dialog.setTitleText("确认注销").setContentText("注销后账号将无法恢复，确定要注销吗？", 16)
                .setSingleButton(false).setNegativeButton("取消", null)
                .setButton("确定注销", new RemoveAccountClickListener(this)).setCallback(null);
        dialog.show();
    }
}
