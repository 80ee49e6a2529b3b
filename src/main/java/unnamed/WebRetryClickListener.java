package unnamed;

import android.view.View;

import com.draratra.uisdk.fragment.WebFragment;

/** The web tab's "no network, tap to retry": loads the page again. */
public class WebRetryClickListener implements View.OnClickListener {
    public final WebFragment fragment;

    public WebRetryClickListener(WebFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.webView != null) {
            fragment.webView.reload();
        }
    }
}
