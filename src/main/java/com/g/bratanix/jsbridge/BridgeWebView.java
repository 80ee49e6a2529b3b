// The WebView of the captcha page with its
// JS bridge. Messages from the page arrive through BridgeWebViewClient and go to the handler
// registered under their name; answers and calls go to the page's
// WebViewJavascriptBridge._handleMessageFromNative. Messages sent before the page finished
// loading wait in the startup list.
package com.g.bratanix.jsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BridgeWebView extends WebView {
    public final Map<String, BridgeCallback2> responseCallbacks = new HashMap<>();
    public final Map<String, BridgeCallback> messageHandlers = new HashMap<>();
    public BridgeCallback defaultHandler = new DefaultBridgeHandler();
    private List<BridgeMessage> startupMessage = new ArrayList<>();

    public BridgeWebView(Context context) {
        super(context);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void init() {
        getSettings().setJavaScriptEnabled(true);
        setWebViewClient(new BridgeWebViewClient(this));
    }

    public void registerHandler(String name, BridgeCallback handler) {
        if (handler != null) {
            messageHandlers.put(name, handler);
        }
    }

    public void setDefaultHandler(BridgeCallback handler) {
        defaultHandler = handler;
    }

    public List<BridgeMessage> getStartupMessage() {
        return startupMessage;
    }

    public void setStartupMessage(List<BridgeMessage> messages) {
        startupMessage = messages;
    }

    public static void queueMessage(BridgeWebView view, BridgeMessage message) {
        if (view.startupMessage != null) {
            view.startupMessage.add(message);
        } else {
            view.sendMessage(message);
        }
    }

    public void sendMessage(BridgeMessage message) {
        String json = message.toJson().replace("\\", "\\\\").replace("'", "\\'");
        final String script = "javascript:WebViewJavascriptBridge._handleMessageFromNative('" + json + "');";
        if (Looper.myLooper() == Looper.getMainLooper()) {
            loadUrl(script);
        } else {
            post(new Runnable() {
                @Override
                public void run() {
                    loadUrl(script);
                }
            });
        }
    }
}
