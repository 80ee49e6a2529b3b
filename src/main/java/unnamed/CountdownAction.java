package unnamed;

import com.draratra.uisdk.activity.others.JDActivity;
import com.draratra.uisdk.fragment.IndexSecondFragment;

import rx.Subscriber;

/** Shows a flash-sale window's time left; at zero the page's countdowns stop. */
public class CountdownAction extends Subscriber<String> {
    public final JDActivity activity;
    public final IndexSecondFragment.FastbuyHolder holder;

    public CountdownAction(JDActivity activity, IndexSecondFragment.FastbuyHolder holder) {
        this.activity = activity;
        this.holder = holder;
    }

    @Override
    public void onNext(String text) {
        holder.timeView.setText(text);
        if ("00:00:00".equals(text)) {
            JDActivity.cancelCountdowns(activity);
        }
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        holder.timeView.setText("00:00:00");
    }
}
