package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.login.AccountMergeActivity;

/** Chooses the other account as the one to keep. */
public class SelectMergeUserClickListener implements View.OnClickListener {
    public final AccountMergeActivity activity;

    public SelectMergeUserClickListener(AccountMergeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AccountMergeActivity.selectTab(activity, 1);
    }
}
