package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.OrderActivity;

public class OrderTabClickListener implements View.OnClickListener {
    public final OrderActivity activity;

    public OrderTabClickListener(OrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Always sets main tab state 3, whatever the current state is.
        activity.setMainTabState(3);
    }
}
