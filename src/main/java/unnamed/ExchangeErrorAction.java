package unnamed;

import com.draratra.uisdk.activity.IntegralGoodDetailActivity;

import rx.functions.Action1;

/** A second after an exchange the good could not serve (sold out, ended): its detail loads again. */
public class ExchangeErrorAction implements Action1<Long> {
    public final IntegralGoodDetailActivity activity;

    public ExchangeErrorAction(IntegralGoodDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Long tick) {
        if (!activity.isFinishing()) {
            activity.loadData(false);
        }
    }
}
