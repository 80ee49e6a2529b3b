package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.draratra.uisdk.activity.NewGoodDetailActivity;

import rx.Subscriber;

/** Shows the red packet's time left ("… 后结束"); when it is over the text goes and the ticker stops. */
public class RedCountdownSubscriber extends Subscriber<String> {
    public final NewGoodDetailActivity activity;

    public RedCountdownSubscriber(NewGoodDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(String left) {
        if (TextUtils.isEmpty(left)) {
            activity.tvRedTime.setVisibility(View.GONE);
            NewGoodDetailActivity.stopRedCountdown(activity);
        } else {
            activity.tvRedTime.setVisibility(View.VISIBLE);
            activity.tvRedTime.setText(left + " 后结束");
        }
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
    }
}
