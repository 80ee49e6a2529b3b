/*
 * Reacts to each Long emitted by an Rx stream by clearing the held activity's push view through a
 * static BaseActivity helper; completion and errors do nothing.
 */
package unnamed;

import com.draratra.uisdk.base.BaseActivity;
import rx.Subscriber;

public class ActivityTickSubscriber extends Subscriber<Long> {

    public final BaseActivity activity;

    public ActivityTickSubscriber(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable throwable) {

    }

    @Override
    public void onNext(Long aLong) {
        BaseActivity.clearOwnPushViewStatic(activity);
    }
}
