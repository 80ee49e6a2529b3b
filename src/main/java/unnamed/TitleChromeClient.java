/*
 * WebChromeClient that fills a WebViewActivity's title from the page title, but only when the
 * activity has no title text of its own.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.draratra.uisdk.activity.WebViewActivity;

public class TitleChromeClient extends WebChromeClient{
    public final WebViewActivity activity;

    public TitleChromeClient(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        if (TextUtils.isEmpty(WebViewActivity.getTitleText(activity))) {
            // Empty titles and ones starting with "http" are not shown, but the subtitle is hidden
            // regardless.
            if (!TextUtils.isEmpty(title)&&!title.startsWith("http")) {
                WebViewActivity.getTitleView(activity).setText(title);
            }
            WebViewActivity.getSubTitleView(activity).setVisibility(View.GONE);
        }
    }
}
