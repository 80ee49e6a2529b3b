package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.AboutActivity;

/** The back arrow of the "about us" page. */
public class AboutBackClickListener implements View.OnClickListener {

    public final AboutActivity activity;

    public AboutBackClickListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
