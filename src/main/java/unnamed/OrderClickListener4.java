package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.OrderActivity;

/**
 * View click listener that keeps a reference to the OrderActivity passed to its constructor.
 */
public class OrderClickListener4 implements View.OnClickListener {
    public final OrderActivity activity;

    public OrderClickListener4(OrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
    }
}
