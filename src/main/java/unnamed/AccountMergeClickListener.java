/*
 * Click handler for an AccountMergeActivity; each click calls the activity's static
 * setLoadingVisible with true and does nothing else.
 */
package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.login.AccountMergeActivity;

public class AccountMergeClickListener implements View.OnClickListener{
    public final AccountMergeActivity activity;

    public AccountMergeClickListener(AccountMergeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AccountMergeActivity.setLoadingVisible(activity,true);
    }
}
