package unnamed;

import com.draratra.uisdk.fragment.IndexFragment;

import rx.Subscriber;

/** Shortly after the channels are set, the first two channel pages load (the shown one and the next). */
public class TabSetupAction extends Subscriber<Long> {
    public final IndexFragment fragment;

    public TabSetupAction(IndexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(Long tick) {
        for (int i = 0; i < 2 && i < fragment.fragments.size(); i++) {
            fragment.fragments.get(i).refreshData();
        }
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
    }
}
