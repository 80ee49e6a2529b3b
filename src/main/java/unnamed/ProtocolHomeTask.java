package unnamed;

import com.draratra.uisdk.fragment.IndexAppFragment;
import com.lorrolor.tht.activity.ThtMainActivity;

/**
 * The "go home" link (message_tht_protocol_home): brings the home tab to the front. The home page
 * reloads itself on the same message, so an already shown home tab is left as it is.
 */
public class ProtocolHomeTask implements Runnable {
    public final ThtMainActivity activity;

    public ProtocolHomeTask(ThtMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.isFinishing() || activity.fragments == null) {
            return;
        }
        for (int i = 0; i < activity.fragments.size(); i++) {
            if (activity.fragments.get(i) instanceof IndexAppFragment) {
                if (activity.viewPager.getCurrentItem() != i) {
                    ThtMainActivity.selectTab(activity, i, false);
                }
                return;
            }
        }
    }
}
