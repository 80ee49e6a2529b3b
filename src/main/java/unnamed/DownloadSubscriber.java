/*
 * Reports a download result back to the page in WebViewActivity's web view by calling the
 * JavaScript function tht_downloadResult with code 1 for a non-empty Uri list and code 3 for an
 * error or empty list. Failure cases also show a short toast.
 */
package unnamed;

import android.net.Uri;

import com.draratra.uisdk.activity.WebViewActivity;
import com.draratra.uisdk.base.BaseActivity;

import java.util.List;
import rx.Subscriber;

public class DownloadSubscriber extends Subscriber<List<Uri>> {

    public final WebViewActivity activity;

    public DownloadSubscriber(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        // The web view is checked before each call, so a missing view only skips the JavaScript
        // callback and the toast still shows.
        if (WebViewActivity.getWebView(this.activity) != null) {
            WebViewActivity.getWebView(this.activity).loadUrl("javascript:tht_downloadResult(3)");
        }
        BaseActivity.showShortToast("下载失败");
    }

    @Override
    public void onNext(List<Uri> strings) {
        // A null or empty list is handled exactly like onError.
        if (strings == null || strings.size() <= 0) {
            if (WebViewActivity.getWebView(this.activity) != null) {
                WebViewActivity.getWebView(this.activity).loadUrl("javascript:tht_downloadResult(3)");
            }
            BaseActivity.showShortToast("下载失败");
        } else {
            if (WebViewActivity.getWebView(this.activity) != null) {
                WebViewActivity.getWebView(this.activity).loadUrl("javascript:tht_downloadResult(1)");
            }
        }
    }
}
