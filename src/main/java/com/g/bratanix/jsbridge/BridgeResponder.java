package com.g.bratanix.jsbridge;

public final class BridgeResponder implements BridgeCallback2
{
    public final BridgeMessageDispatcher parent;
    public final String handlerId;
    
    public BridgeResponder(final BridgeMessageDispatcher parent, final String handlerId) {
        this.parent = parent;
        this.handlerId = handlerId;
    }
    
    @Override
    public final void handle(final String responseData) {
        final BridgeMessage bridgeMessage = new BridgeMessage();
        bridgeMessage.responseId = this.handlerId;
        bridgeMessage.responseData = responseData;
        BridgeWebView.queueMessage(this.parent.webView, bridgeMessage);
    }
}
