package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.AlipayWithdrawActivity;
import com.draratra.uisdk.activity.WithdrawIndexActivity;
import com.draratra.uisdk.base.BaseActivity;

/** "提现" of the withdraw page: the chosen amount goes on to the Alipay withdrawal page. */
public class WithdrawApplyClickListener implements View.OnClickListener {

    public final WithdrawIndexActivity activity;

    public WithdrawApplyClickListener(WithdrawIndexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.selectedMoney == null) {
            BaseActivity.showShortToast("请选择提现金额");
            return;
        }
        AlipayWithdrawActivity.start(activity, activity.selectedMoney, activity.getPageName());
    }
}
