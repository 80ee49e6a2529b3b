package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.NewGoodDetailActivity;

/** The red-packet card of a red-packet good (item_show_type 2): exchanges the packet, after login. */
public class RedPacketCouponClickListener implements View.OnClickListener {
    public final NewGoodDetailActivity activity;

    public RedPacketCouponClickListener(NewGoodDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (NewGoodDetailActivity.checkLogin(activity)) {
            NewGoodDetailActivity.exchangePacket(activity);
        }
    }
}
