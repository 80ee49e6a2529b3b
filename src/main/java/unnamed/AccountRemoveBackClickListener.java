package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.AccountRemoveActivity;

/** The back arrow of the account removal page. */
public class AccountRemoveBackClickListener implements View.OnClickListener {

    public final AccountRemoveActivity activity;

    public AccountRemoveBackClickListener(AccountRemoveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
