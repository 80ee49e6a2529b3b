package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.FindOrderActivity;

/** "去复制…订单号": opens the selected platform (its app or authorisation) to copy the order number there. */
public class ToTbOrderClickListener implements View.OnClickListener {

    public final FindOrderActivity activity;

    public ToTbOrderClickListener(FindOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        FindOrderActivity.accessAuthorizePlatform(activity);
    }
}
