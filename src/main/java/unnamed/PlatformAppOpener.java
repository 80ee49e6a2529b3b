package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.draratra.uisdk.activity.WebViewActivity;

/** Opens a shopping platform: its app when installed, else its mobile site in the app's web page. */
public class PlatformAppOpener {
    public final String packageName;
    public final String siteUrl;

    public PlatformAppOpener(String packageName, String siteUrl) {
        this.packageName = packageName;
        this.siteUrl = siteUrl;
    }

    public void authorize(Activity activity) {
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent != null) {
            activity.startActivity(intent);
        } else {
            WebViewActivity.launch(activity, siteUrl);
        }
    }
}
