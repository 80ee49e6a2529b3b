package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.AccountRemoveActivity;

/** "再想想": leaves the account removal page without removing. */
public class AccountRemoveCancelClickListener implements View.OnClickListener {

    public final AccountRemoveActivity activity;

    public AccountRemoveCancelClickListener(AccountRemoveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
