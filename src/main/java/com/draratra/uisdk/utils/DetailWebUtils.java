package com.draratra.uisdk.utils;

import android.app.Activity;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.draratra.uisdk.activity.TinyWebView;

import unnamed.AppManager;

/**
 * The "thtapp" JavaScript bridge of a goods description page: links inside the description open
 * through the app's router. destroy() stops the page when the screen goes away.
 */
public class DetailWebUtils {

    private Activity activity;
    private TinyWebView webView;

    public DetailWebUtils(Activity activity, TinyWebView webView) {
        this.activity = activity;
        this.webView = webView;
        webView.getSettings().setTextZoom(100);
    }

    @JavascriptInterface
    public void tht_jump(final String url) {
        final Activity host = activity;
        if (host == null || TextUtils.isEmpty(url)) {
            return;
        }
        host.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!host.isFinishing()) {
                    AppManager.openLink(host, url, "goodsdetail");
                }
            }
        });
    }

    public void destroy() {
        if (webView != null) {
            webView.stopLoading();
            webView.removeJavascriptInterface("thtapp");
        }
        webView = null;
        activity = null;
    }
}
