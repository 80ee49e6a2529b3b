package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.NewGoodDetailActivity;

/** The "兑" button of a red-packet good: exchanges the packet, after login. */
public class RedExchangeClickListener implements View.OnClickListener {
    public final NewGoodDetailActivity activity;

    public RedExchangeClickListener(NewGoodDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (NewGoodDetailActivity.checkLogin(activity)) {
            NewGoodDetailActivity.exchangePacket(activity);
        }
    }
}
