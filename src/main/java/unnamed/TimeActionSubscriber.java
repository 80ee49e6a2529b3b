package unnamed;

import com.draratra.uisdk.activity.PromotionActivity;

import rx.functions.Action1;

/**
 * The "browse N seconds" task bar of a promotion page opened with a "view" time: counts the
 * seconds down each tick; at 0 the task is done, the bar says so, the host app is told and the
 * ticks stop.
 */
public class TimeActionSubscriber implements Action1<Long> {
    public final PromotionActivity activity;

    public TimeActionSubscriber(PromotionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Long tick) {
        activity.countdownSeconds--;
        if (activity.countdownSeconds > 0) {
            activity.timeActionViews.timeText.setText(activity.countdownSeconds + "s");
            return;
        }
        activity.countdownSeconds = 0;
        activity.timeActionViews.timeText.setText("0s");
        activity.timeActionViews.actionText.setText("已获得周年庆转转乐1次抽奖机会");
        PromotionActivity.cancelTimeAction(activity);
        AppManager.broadcastDone("0");
    }
}
