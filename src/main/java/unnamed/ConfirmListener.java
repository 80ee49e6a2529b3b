package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.MediaActivity;

/**
 * "OK" on the media viewer's storage-permission dialog: opens the app's settings page.
 */
public class ConfirmListener implements View.OnClickListener {
    public final MediaActivity activity;

    public ConfirmListener(MediaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppSettings.open(activity);
    }
}
