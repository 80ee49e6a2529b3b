package unnamed;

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
        AppSettings.open(activity);
    }
}
