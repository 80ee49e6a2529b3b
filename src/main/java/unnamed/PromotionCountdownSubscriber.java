/*
 * Receives countdown strings and writes each one to both time text views returned by getRedViews.
 * The zero string cancels the countdown, and an error shows the zero string in both views instead.
 */
package unnamed;

import com.draratra.uisdk.activity.PromotionActivity;
import rx.Subscriber;

public class PromotionCountdownSubscriber extends Subscriber<String> {
    public final PromotionActivity activity;

    public PromotionCountdownSubscriber(final PromotionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(final String remainTime) {
        PromotionActivity.getRedViews(this.activity).redTimeText.setText(remainTime);
        PromotionActivity.getRedViews(this.activity).redTime2Text.setText(remainTime);
        // This is an exact string match, so a zero written in any other format does not cancel the
        // countdown.
        if ("00时 00分 00秒 后失效".equals(remainTime)) {
            PromotionActivity.cancelCountdown(this.activity);
        }
    }

    @Override
    public void onError(final Throwable e) {
        PromotionActivity.getRedViews(this.activity).redTimeText.setText("00时 00分 00秒 后失效");
        PromotionActivity.getRedViews(this.activity).redTime2Text.setText("00时 00分 00秒 后失效");
    }

    @Override
    public void onCompleted() {
        // Do nothing.
    }
}
