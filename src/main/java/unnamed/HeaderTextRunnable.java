package unnamed;

import com.draratra.uisdk.activity.others.JDActivity;

/** Once the header is laid out, the bottom of its title becomes the scroll depth at which the title bar shows. */
public class HeaderTextRunnable implements Runnable {
    public final JDActivity activity;

    public HeaderTextRunnable(JDActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        JDActivity.setTabIndex(activity, JDActivity.getHeaderText(activity).getBottom());
    }
}
