package com.g.bratanix.jsbridge;

import android.graphics.Bitmap;
import android.os.Looper;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Iterator;

public final class BridgeWebViewClient extends WebViewClient
{
    public BridgeWebView webView;
    
    public BridgeWebViewClient(final BridgeWebView webView) {
        this.webView = webView;
    }
    
    @Override
    public final void onPageFinished(final WebView webView, final String url) {
        super.onPageFinished(webView, url);
        webView.loadUrl("javascript:" + JsAssetLoader.loadAsset(webView.getContext(), "WebViewJavascriptBridge.js"));
        if (this.webView.getStartupMessage() != null) {
            final Iterator<BridgeMessage> iterator = this.webView.getStartupMessage().iterator();
            while (iterator.hasNext()) {
                this.webView.sendMessage(iterator.next());
            }
            this.webView.setStartupMessage(null);
        }
    }
    
    @Override
    public final void onPageStarted(final WebView webView, final String url, final Bitmap bitmap) {
        super.onPageStarted(webView, url, bitmap);
    }
    
    @Override
    public final void onReceivedError(final WebView webView, final int errorCode, final String description, final String failingUrl) {
        super.onReceivedError(webView, errorCode, description, failingUrl);
    }
    
    @Override
    public final boolean shouldOverrideUrlLoading(final WebView webView, String substring) {
        try {
            substring = URLDecoder.decode(substring, "UTF-8");
        }
        catch (UnsupportedEncodingException ex) {
            ex.printStackTrace();
        }
        if (substring.startsWith("yy://return/")) {
            final BridgeWebView bridgeWebView = this.webView;
            final String replace = substring.replace("yy://return/", "");
            final String[] split = replace.split("/");
            String responseId = null;
            if (split != null) {
                responseId = null;
                if (split.length > 0) {
                    responseId = split[0];
                }
            }
            final BridgeCallback2 bridgeCallback = bridgeWebView.responseCallbacks.get(responseId);
            String responseData;
            if (substring.startsWith("yy://return/_fetchQueue/")) {
                responseData = substring.replace("yy://return/_fetchQueue/", "");
            }
            else {
                final String[] parts = replace.split("/");
                responseData = null;
                if (parts != null) {
                    responseData = null;
                    if (parts.length >= 2) {
                        final StringBuilder sb = new StringBuilder();
                        for (int i = 1; i < parts.length; ++i) {
                            sb.append(parts[i]);
                        }
                        responseData = sb.toString();
                    }
                }
            }
            if (bridgeCallback != null) {
                bridgeCallback.handle(responseData);
                bridgeWebView.responseCallbacks.remove(responseId);
            }
            return true;
        }
        if (substring.startsWith("yy://")) {
            final BridgeWebView bridgeWebView = this.webView;
            if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
                final BridgeMessageDispatcher responseHandler = new BridgeMessageDispatcher(bridgeWebView);
                bridgeWebView.loadUrl("javascript:WebViewJavascriptBridge._fetchQueue();");
                bridgeWebView.responseCallbacks.put("javascript:WebViewJavascriptBridge._fetchQueue();".replace("javascript:WebViewJavascriptBridge.", "").replaceAll("\\(.*\\);", ""), responseHandler);
            }
            return true;
        }
        return super.shouldOverrideUrlLoading(webView, substring);
    }
}
