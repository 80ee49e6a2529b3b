package unnamed;

import com.draratra.uisdk.activity.login.AccountMergeActivity;
import com.draratra.uisdk.weight.dialog.MergeResultDialog;

/** After a merge the user logs in again, so no page shows stale account data. */
public class MergeResultCallback implements MergeResultDialog.ResultListener {
    public final AccountMergeActivity activity;

    public MergeResultCallback(AccountMergeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult() {
        AppManager.clearLoginState();
        AppManager.routeToLogin(activity, activity.getPageName(), "");
        activity.finish();
    }
}
