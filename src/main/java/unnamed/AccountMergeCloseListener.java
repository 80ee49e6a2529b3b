/*
 * Closes the account-merge screen when the view it is attached to is clicked, by finishing the
 * activity it was built with.
 */
package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.login.AccountMergeActivity;

public class AccountMergeCloseListener implements View.OnClickListener {
    public final AccountMergeActivity activity;

    public AccountMergeCloseListener(AccountMergeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
