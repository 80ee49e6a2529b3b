/*
 * Click handler that starts JDActivity from the home activity, forwarding the activity's page name
 * and the platform type read through JDHomeActivity's static accessor.
 */
package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.others.JDActivity;
import com.draratra.uisdk.activity.others.JDHomeActivity;

public class JDHomeClickListener implements View.OnClickListener {
    public final JDHomeActivity activity;

    public JDHomeClickListener(JDHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        JDActivity.startWithPlatform(activity, activity.getPageName(), JDHomeActivity.getPlatformType(activity));
    }
}
