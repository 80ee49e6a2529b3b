/*
 * Click handler that flips the balance conversion activity's show mode between 1 and 2, using the
 * activity's static getter and setter.
 */
package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.BalanceConversionActivity;

public class BalanceModeToggleListener implements View.OnClickListener {
    public final BalanceConversionActivity activity;

    public BalanceModeToggleListener(BalanceConversionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        int mode = BalanceConversionActivity.getShowMode(activity);
        // Only mode 1 becomes 2, and any other value becomes 1.
        BalanceConversionActivity.changeShowMode(activity, mode == 1 ? 2 : 1);
    }
}
