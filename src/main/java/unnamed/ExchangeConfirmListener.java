package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.NewGoodDetailActivity;

/** "确定" of the balance-exchange dialog: spends the balance on this good's red packet. */
public class ExchangeConfirmListener implements View.OnClickListener {
    public final NewGoodDetailActivity activity;

    public ExchangeConfirmListener(NewGoodDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.presenter.exchangeAmount(activity.goodId);
    }
}
