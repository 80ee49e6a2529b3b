/*
 * On click, opens the order search screen from the order activity, passing the shared order page
 * name and the number 2 to its launch method.
 */
package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.FindOrderActivity;
import com.draratra.uisdk.activity.OrderActivity;

public class OrderClickListener3 implements View.OnClickListener {
        public final OrderActivity activity;
        public OrderClickListener3(OrderActivity activity){
            this.activity =activity;
        }
        @Override
        public void onClick(View v) {
            FindOrderActivity.launch(activity, OrderActivity.pageName,2);
        }
    }
