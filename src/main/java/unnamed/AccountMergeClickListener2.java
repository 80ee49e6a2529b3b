package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.login.AccountMergeActivity;

public class AccountMergeClickListener2 implements View.OnClickListener {
    public final AccountMergeActivity activity;

    public AccountMergeClickListener2(AccountMergeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
