package unnamed;

import com.draratra.uisdk.activity.NewGoodDetailActivity;

import rx.functions.Func1;

/** Ticks of the campaign countdown (every 100 ms) to what is left, in tenths of a second. */
public class CampaignCountdownFunc implements Func1<Long, Long> {
    public final NewGoodDetailActivity activity;
    public final long total;

    public CampaignCountdownFunc(NewGoodDetailActivity activity, long total) {
        this.activity = activity;
        this.total = total;
    }

    @Override
    public Long call(Long tick) {
        return Math.max(0, total - tick);
    }
}
