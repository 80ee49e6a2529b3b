package unnamed;

import com.lorrolor.tht.activity.ThtMainActivity;
import com.telrotro.andbase.utils.log.KLog;

import rx.Subscriber;

/**
 * Runs the main screen's start requests once its 500 ms start delay has passed: the start
 * configuration, the version check, and the keep-alive service.
 */
public class DelayedStartObserver extends Subscriber<Long> {
    public final ThtMainActivity activity;

    public DelayedStartObserver(ThtMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        KLog.e("ThtMainActivity", e);
    }

    @Override
    public void onNext(Long tick) {
        // The screen may have gone (or never attached its presenter) during the delay.
        if (activity.isFinishing() || activity.presenter == null) {
            return;
        }
        activity.presenter.requestData();
        activity.presenter.requestDetail();
        ThtMainActivity.startAliveServiceOf(activity);
    }
}
