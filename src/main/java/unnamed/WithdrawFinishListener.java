/*
 * Runnable whose only job is to finish the withdraw activity when run.
 */
package unnamed;

import com.draratra.uisdk.activity.AlipayWithdrawActivity;

public class WithdrawFinishListener implements Runnable {
    public final AlipayWithdrawActivity activity;

    public WithdrawFinishListener(AlipayWithdrawActivity activity) {
        this.activity = activity;
    }

    public void run() {
        this.activity.finish();
    }
}
