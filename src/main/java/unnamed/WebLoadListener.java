package unnamed;

import com.draratra.uisdk.activity.TinyWebView;
import com.draratra.uisdk.activity.WebViewActivity;
import com.draratra.uisdk.fragment.WebFragment;

/**
 * A web screen's page loads: the loading state while a page loads, the "no network, tap to retry"
 * state when it fails, the page once it has loaded without error.
 */
public class WebLoadListener implements TinyWebView.LoadListener {
    public final WebViewActivity activity;
    public final WebFragment fragment;
    /** The current load failed (the WebView still reports it finished). */
    public boolean failed;

    public WebLoadListener(WebViewActivity activity) {
        this.activity = activity;
        this.fragment = null;
    }

    public WebLoadListener(WebFragment fragment) {
        this.activity = null;
        this.fragment = fragment;
    }

    private void show(int state) {
        if (activity != null) {
            WebViewActivity.updateLoadingState(activity, state);
        } else {
            fragment.updateNetworkState(state);
        }
    }

    @Override
    public void onPageStarted(String url) {
        failed = false;
        show(1008);
    }

    @Override
    public void onPageFinished(String url) {
        if (!failed) {
            show(0);
        }
    }

    @Override
    public void onReceivedError(int errorCode, String description) {
        failed = true;
        show(1009);
    }
}
