package unnamed;

import com.draratra.uisdk.activity.NewGoodDetailActivity;

import rx.Subscriber;

/** Shows what is left of the campaign as hours, minutes, seconds and tenths; stops at zero. */
public class CampaignCountdownSubscriber extends Subscriber<Long> {
    public final NewGoodDetailActivity activity;

    public CampaignCountdownSubscriber(NewGoodDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Long tenths) {
        long seconds = tenths / 10;
        NewGoodDetailActivity.CountdownHolder holder = activity.countdownHolder;
        holder.tvHour.setText(NewGoodDetailActivity.formatTime(activity, seconds / 3600));
        holder.tvMinute.setText(NewGoodDetailActivity.formatTime(activity, seconds % 3600 / 60));
        holder.tvSecond.setText(NewGoodDetailActivity.formatTime(activity, seconds % 60));
        holder.tvMillisecond.setText(String.valueOf(tenths % 10));
        if (tenths <= 0) {
            NewGoodDetailActivity.stopCampaignCountdown(activity);
        }
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
    }
}
