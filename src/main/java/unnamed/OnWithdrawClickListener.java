package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.AlipayWithdrawActivity;

/** "确认提现": once the amount and account are there, asks to confirm (WithdrawPager), which sends it. */
public class OnWithdrawClickListener implements View.OnClickListener {

    public final AlipayWithdrawActivity activity;

    public OnWithdrawClickListener(AlipayWithdrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!AlipayWithdrawActivity.checkState(activity)) {
            return;
        }
        WithdrawPager pager = AlipayWithdrawActivity.getWithdrawPager(activity);
        if (pager == null) {
            pager = AlipayWithdrawActivity.setWithdrawPager(activity, new WithdrawPager(activity));
            activity.addDialog(pager);
        }
        pager.showFor(AlipayWithdrawActivity.getWithdrawMoney(activity).money,
                AlipayWithdrawActivity.getWithdrawAccount(activity).account);
    }
}
