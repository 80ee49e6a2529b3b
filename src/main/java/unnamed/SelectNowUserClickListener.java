package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.login.AccountMergeActivity;

/** Chooses the current account as the one to keep. */
public class SelectNowUserClickListener implements View.OnClickListener {
    public final AccountMergeActivity activity;

    public SelectNowUserClickListener(AccountMergeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AccountMergeActivity.selectTab(activity, 0);
    }
}
