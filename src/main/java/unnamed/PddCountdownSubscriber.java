/*
 * Shows each countdown string in the holder's time view.
 */
package unnamed;

import com.draratra.uisdk.activity.others.PddActivity;
import com.draratra.uisdk.fragment.IndexSecondFragment;
import rx.Subscriber;

/**
 * 倒计时
 */
public class PddCountdownSubscriber extends Subscriber<String> {
    public final PddActivity activity;
    public final IndexSecondFragment.FastbuyHolder holder;

    public PddCountdownSubscriber(PddActivity activity, IndexSecondFragment.FastbuyHolder holder) {
        this.activity = activity;
        this.holder = holder;
    }

    @Override
    public void onNext(String s) {
        holder.timeView.setText(s);
        // Only the exact text "00:00:00" stops the activity's countdowns.
        if ("00:00:00".equals(s))
            PddActivity.stopCountdowns(activity);
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        // An error shows the zero time but does not stop the countdowns.
        holder.timeView.setText("00:00:00");
    }
}
