package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.login.AccountMergeActivity;
import com.draratra.uisdk.weight.BindFailDialog;

/** "合并账号": opens the merge screen with the merge token the failed bind gave. */
public class MergeClickListener implements View.OnClickListener {
    public final BindFailDialog dialog;

    public MergeClickListener(BindFailDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        BindFailDialog.BindFailData data = BindFailDialog.getBindFailData(dialog);
        if (data != null && data.tht_user != null) {
            AccountMergeActivity.start(BindFailDialog.getHostContext(dialog), "", data.tht_user.merge_token);
        }
        dialog.dismiss();
    }
}
