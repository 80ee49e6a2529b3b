package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.AlipayWithdrawActivity;

/** "No network, tap to retry" on the Alipay withdrawal page: loads the bound account again. */
public class OnBackClickListener implements View.OnClickListener {

    public final AlipayWithdrawActivity activity;

    public OnBackClickListener(AlipayWithdrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AlipayWithdrawActivity.requestAccount(activity, true);
    }
}
