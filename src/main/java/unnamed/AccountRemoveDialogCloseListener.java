package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.AccountRemoveActivity;

/** "关闭" of the removal-failed dialog. */
public class AccountRemoveDialogCloseListener implements View.OnClickListener {

    public final AccountRemoveActivity activity;

    public AccountRemoveDialogCloseListener(AccountRemoveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AccountRemoveActivity.getFailDialog(activity).dismiss();
    }
}
