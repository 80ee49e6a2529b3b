package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.AboutActivity;

/** "No network, tap to retry" on the "about us" page: loads it again. */
public class AboutNavClickListener implements View.OnClickListener {

    public final AboutActivity activity;

    public AboutNavClickListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AboutActivity.callShowLoading(activity);
    }
}
