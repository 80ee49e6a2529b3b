/*
 * Chrome client that copies each page title the WebView reports into the activity's title
 * TextView, after the base WebChromeClient has handled the callback.
 */
package unnamed;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.draratra.uisdk.activity.AliSdkWebViewProxyActivity;

public class WebTitleChromeClient extends WebChromeClient {
    public final AliSdkWebViewProxyActivity activity;

    public WebTitleChromeClient(AliSdkWebViewProxyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        activity.tvTitle.setText(title);
    }
}
