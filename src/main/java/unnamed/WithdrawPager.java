package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.AlipayWithdrawActivity;
import com.draratra.uisdk.weight.CommonDialog;

/** Asks to confirm a withdrawal: the amount and the Alipay account it goes to; confirming sends it. */
public class WithdrawPager extends CommonDialog implements View.OnClickListener {

    public final AlipayWithdrawActivity activity;

    public WithdrawPager(AlipayWithdrawActivity activity) {
        super(activity);
        this.activity = activity;
        setTitleText("确认提现");
        setNegativeButton("取消", null);
        setPositiveButton("确认提现", this);
    }

    /** Fills in the amount and account of this withdrawal and shows the dialog. */
    public void showFor(String money, String account) {
        setMessage("提现 ¥" + money + " 到支付宝账号 " + account + "\n预计1~3个工作日内到账");
        show();
    }

    @Override
    public void onClick(View v) {
        ((WithdrawPresenter) AlipayWithdrawActivity.getPresenter(activity))
                .applyWithdraw(AlipayWithdrawActivity.getWithdrawMoney(activity).money);
    }
}
