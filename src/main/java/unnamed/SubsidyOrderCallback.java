/*
 * Order click handler for the subsidy order list. It passes the clicked order and its int array
 * straight to the order screen's rebate display.
 */
package unnamed;

import com.evlaza.library_comres.bean.order.SubsidyOrderBean;
import com.draratra.uisdk.activity.OrderActivity;
import com.draratra.uisdk.adapter.SubsidyOrderAdapter;

public class SubsidyOrderCallback implements SubsidyOrderAdapter.OnOrderClickListener {
    public final OrderActivity activity;

    public SubsidyOrderCallback(OrderActivity activity) {
        this.activity = activity;
    }

    public void onItemClick(int[] values, SubsidyOrderBean bean) {
        OrderActivity.showRebate(this.activity, values, bean);
    }
}
