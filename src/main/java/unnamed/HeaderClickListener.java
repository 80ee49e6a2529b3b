package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.others.JDHomeActivity;

/** The no-network text of the JD / Vipshop / Suning home: loads the page again. */
public class HeaderClickListener implements View.OnClickListener {
    public final JDHomeActivity activity;

    public HeaderClickListener(JDHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        JDHomeActivity.reload(activity, true);
    }
}
