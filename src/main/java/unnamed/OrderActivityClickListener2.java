/*
 * Click handler that makes the order activity select platform 2 on any click, a value fixed in the
 * code.
 */
package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.OrderActivity;

public class OrderActivityClickListener2 implements View.OnClickListener {
    public final OrderActivity activity;

    public OrderActivityClickListener2(OrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.selectPlatform(2);
    }
}
