package unnamed;

import com.draratra.uisdk.fragment.IndexSecondFragment;

import rx.Subscriber;

/** Shows a flash-sale window's time left; at zero the channel's countdowns stop. */
public class FastbuyCountdownSubscriber extends Subscriber<String> {
    public final IndexSecondFragment fragment;
    public final IndexSecondFragment.FastbuyHolder holder;

    public FastbuyCountdownSubscriber(IndexSecondFragment fragment, IndexSecondFragment.FastbuyHolder holder) {
        this.fragment = fragment;
        this.holder = holder;
    }

    @Override
    public void onNext(String text) {
        holder.timeView.setText(text);
        if ("00:00:00".equals(text)) {
            IndexSecondFragment.stopCountdowns(fragment);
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
