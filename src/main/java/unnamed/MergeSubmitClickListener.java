package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.login.AccountMergeActivity;
import com.draratra.uisdk.weight.dialog.MergeAskDialog;

/** "合并": asks once more, then merges keeping the chosen account. */
public class MergeSubmitClickListener implements View.OnClickListener, MergeAskDialog.ConfirmListener {
    public final AccountMergeActivity activity;

    public MergeSubmitClickListener(AccountMergeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.askDialog == null) {
            activity.askDialog = new MergeAskDialog(activity);
            activity.addDialog(activity.askDialog);
        }
        activity.askDialog.setListener(this);
        activity.askDialog.show();
    }

    @Override
    public void onConfirm() {
        activity.presenter.merge(activity.mergeToken, AccountMergeActivity.getSelectedType(activity));
    }
}
