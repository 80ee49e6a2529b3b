/*
 * On click, opens the balance conversion screen's exchange list link through AppManager.openLink,
 * passing the activity's page name along.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.draratra.uisdk.activity.BalanceConversionActivity;

public class BalanceConversionClickListener implements View.OnClickListener{
    public final BalanceConversionActivity activity;

    public BalanceConversionClickListener(BalanceConversionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // An empty or null URL skips the open entirely; the getter is called again to get the
        // link.
        if (!TextUtils.isEmpty(BalanceConversionActivity.getExchangeListUrl(activity))) {
            AppManager.openLink(activity, BalanceConversionActivity.getExchangeListUrl(activity),activity.getPageName());
        }
    }
}
