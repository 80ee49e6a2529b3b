package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.draratra.uisdk.activity.BalanceConversionActivity;

/** The balance icon of the balance goods page: opens the rules of using the balance. */
public class BalanceHeaderClickListener implements View.OnClickListener {
    public final BalanceConversionActivity activity;

    public BalanceHeaderClickListener(BalanceConversionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String url = BalanceConversionActivity.getRuleUrl(activity);
        if (!TextUtils.isEmpty(url)) {
            AppManager.openLink(activity, url, activity.getPageName());
        }
    }
}
