package unnamed;

import android.content.DialogInterface;

import com.draratra.uisdk.activity.AccountRemoveActivity;

/** Once the removal-failed dialog is closed it leaves the page's dialog queue. */
public class AccountRemoveFailDialogCallback implements DialogInterface.OnDismissListener {

    public final AccountRemoveActivity activity;

    public AccountRemoveFailDialogCallback(AccountRemoveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        activity.removeDialog2(AccountRemoveActivity.getFailDialog(activity));
    }
}
