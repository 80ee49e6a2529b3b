/*
 * Click handler that ignores the clicked view and asks the captured activity to select platform 3.
 */
package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.OrderActivity;

public class OrderClickListener implements View.OnClickListener {
    public final OrderActivity activity;

    public OrderClickListener(final OrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        this.activity.selectPlatform(3);
    }
}
