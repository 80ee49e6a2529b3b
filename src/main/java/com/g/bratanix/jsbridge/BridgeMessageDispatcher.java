package com.g.bratanix.jsbridge;

import android.text.TextUtils;

import java.util.List;

public final class BridgeMessageDispatcher implements BridgeCallback2
{
    public final BridgeWebView webView;
    
    public BridgeMessageDispatcher(final BridgeWebView webView) {
        this.webView = webView;
    }
    
    @Override
    public final void handle(final String messageJson) {
        Object callback = null;
        List<BridgeMessage> parse;
        try {
            parse = BridgeMessage.parse(messageJson);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return;
        }
        if (parse.size() == 0) {
            return;
        }
        for (int i = 0; i < parse.size(); ++i) {
            final BridgeMessage bridgeMessage = parse.get(i);
            final String responseId = bridgeMessage.responseId;
            if (!TextUtils.isEmpty(responseId)) {
                final BridgeCallback2 bridgeCallback = this.webView.responseCallbacks.get(responseId);
                if (bridgeCallback != null) {
                    bridgeCallback.handle(bridgeMessage.responseData);
                }
                this.webView.responseCallbacks.remove(responseId);
            }
            else {
                final String callbackId = bridgeMessage.callbackId;
                if (!TextUtils.isEmpty(callbackId)) {
                    callback = new BridgeResponder(this, callbackId);
                }
                else {
                    callback = new BridgeNoOpResponder(this);
                }
                BridgeCallback bridgeCallback2;
                if (!TextUtils.isEmpty(bridgeMessage.handlerName)) {
                    bridgeCallback2 = this.webView.messageHandlers.get(bridgeMessage.handlerName);
                }
                else {
                    bridgeCallback2 = this.webView.defaultHandler;
                }
                if (bridgeCallback2 == null) {
                    continue;
                }
                bridgeCallback2.handle(bridgeMessage.data, (BridgeCallback2)callback);
            }
        }
    }
}
