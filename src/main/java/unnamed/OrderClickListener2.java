/*
 * On click, opens the order activity's help URL with AppManager.openLink and the page name. When
 * that URL is null or empty, nothing happens.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.draratra.uisdk.activity.OrderActivity;

public class OrderClickListener2 implements View.OnClickListener {
    public final OrderActivity activity;

    public OrderClickListener2(OrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!TextUtils.isEmpty(OrderActivity.getHelpUrl(activity)))
            AppManager.openLink(activity, OrderActivity.getHelpUrl(activity), activity.getPageName());

    }
}
