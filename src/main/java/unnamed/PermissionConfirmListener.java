package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import com.draratra.uisdk.activity.WebViewActivity;

/** 好 in the storage-permission notice: opens the app's settings page to allow photos. */
public class PermissionConfirmListener implements View.OnClickListener {
    public final WebViewActivity activity;

    public PermissionConfirmListener(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        WebViewActivity.getPermissionDialog(activity).dismiss();
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }
}
