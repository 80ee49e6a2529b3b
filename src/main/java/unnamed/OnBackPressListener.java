package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.AlipayWithdrawActivity;

/** The back arrow of the Alipay withdrawal page. */
public class OnBackPressListener implements View.OnClickListener {

    public final AlipayWithdrawActivity activity;

    public OnBackPressListener(AlipayWithdrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
