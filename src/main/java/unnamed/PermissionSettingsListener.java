package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.GoodShareActivity;

/**
 * "OK" on the good-share page's storage-permission dialog: opens the app's settings page.
 */
public class PermissionSettingsListener implements View.OnClickListener {
    public final GoodShareActivity activity;

    public PermissionSettingsListener(GoodShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppSettings.open(activity);
    }
}
