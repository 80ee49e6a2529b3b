package unnamed;

import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.draratra.uisdk.fragment.WebFragment;

/** The web tab's page: its load progress, and its title in the tab's title bar. */
public class WebProgressChromeClient extends WebChromeClient {
    public final WebFragment fragment;

    public WebProgressChromeClient(WebFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        fragment.progress = newProgress;
        if (fragment.webView != null) {
            fragment.webView.setProgress(newProgress);
        }
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        // Titles that are only the address are not shown.
        if (!TextUtils.isEmpty(title) && !title.startsWith("http")) {
            fragment.titleText.setText(title);
        }
    }
}
