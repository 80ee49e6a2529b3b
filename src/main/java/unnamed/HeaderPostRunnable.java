package unnamed;

import com.draratra.uisdk.activity.others.PddActivity;

/** Once the header is laid out, the bottom of its title becomes the scroll depth at which the title bar shows. */
public class HeaderPostRunnable implements Runnable {
    public final PddActivity activity;

    public HeaderPostRunnable(PddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        PddActivity.setSelectedIndex(activity, PddActivity.getTvHeader(activity).getBottom());
    }
}
