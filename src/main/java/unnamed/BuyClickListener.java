package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.NewGoodDetailActivity;

/** The buy button of the goods detail. */
public class BuyClickListener implements View.OnClickListener {
    public final NewGoodDetailActivity activity;

    public BuyClickListener(NewGoodDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBuyClick(true);
    }
}
