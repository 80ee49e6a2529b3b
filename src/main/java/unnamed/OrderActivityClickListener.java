package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.OrderActivity;

/**
 * Switches the order screen to platform 1 on click, and OrderActivity decides what that number
 * selects.
 */
public class OrderActivityClickListener implements View.OnClickListener {
    public final OrderActivity activity;

    public OrderActivityClickListener(OrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.selectPlatform(1);
    }
}
