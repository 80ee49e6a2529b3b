/*
 * Click handler bound to one BalanceConversionActivity: each click reads the activity's rule URL
 * and, only when it is non-empty, passes it with the activity's page name to AppManager.openLink.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.draratra.uisdk.activity.BalanceConversionActivity;

/**
 * @des 点击后打开规则链接
 */

public class BalanceConversionClickListener2 implements View.OnClickListener {

    public final BalanceConversionActivity activity;

    public BalanceConversionClickListener2(final BalanceConversionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!TextUtils.isEmpty(BalanceConversionActivity.getRuleUrl(activity))) {
            AppManager.openLink(activity, BalanceConversionActivity.getRuleUrl(activity), activity.getPageName());
        }
    }
}
