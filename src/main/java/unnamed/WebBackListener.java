/*
 * Back button handler for the web screen. It steps back in the WebView's history while it can, and
 * finishes the activity once no earlier page remains.
 */
package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.WebViewActivity;

public class WebBackListener implements View.OnClickListener {
    public final WebViewActivity activity;

    public WebBackListener(WebViewActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        if (WebViewActivity.getWebView(this.activity).canGoBack()) {
            WebViewActivity.getWebView(this.activity).goBack();
        } else {
            this.activity.finish();
        }

    }
}
