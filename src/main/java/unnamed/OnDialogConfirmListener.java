package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.AlipayWithdrawActivity;

/** "确定" of the once-a-day notice: nothing more can be withdrawn today, so the page closes. */
public class OnDialogConfirmListener implements View.OnClickListener {

    public final AlipayWithdrawActivity activity;

    public OnDialogConfirmListener(AlipayWithdrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
