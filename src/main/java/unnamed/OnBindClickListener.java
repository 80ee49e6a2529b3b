package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.AlipayWithdrawActivity;
import com.draratra.uisdk.activity.fenxiao.ZfbBindActivity;

/**
 * The account line ("未绑定支付宝账号" or the account, and "修改"): the binding page. The page
 * reloads the account when the binding event comes back.
 */
public class OnBindClickListener implements View.OnClickListener {

    public final AlipayWithdrawActivity activity;

    public OnBindClickListener(AlipayWithdrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ZfbBindActivity.start(activity, activity.getPageName());
    }
}
