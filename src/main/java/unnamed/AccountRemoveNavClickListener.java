package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.AccountRemoveActivity;

/** "Tap to retry" on the account removal page: it loads nothing, so the state overlay is just cleared. */
public class AccountRemoveNavClickListener implements View.OnClickListener {

    public final AccountRemoveActivity activity;

    public AccountRemoveNavClickListener(AccountRemoveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.setLoadingState(0);
    }
}
