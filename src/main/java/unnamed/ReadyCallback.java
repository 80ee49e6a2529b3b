package unnamed;

import com.draratra.uisdk.fragment.IndexAppFragment;

/** Once the app's start data is there, the home offers its queued dialogs. */
public class ReadyCallback implements Runnable {
    public final IndexAppFragment fragment;

    public ReadyCallback(IndexAppFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.getActivity() != null && fragment.isAllLoaded()) {
            fragment.refreshActivityState();
        }
    }
}
