package com.g.bratanix.jsbridge;

public final class BridgeNoOpResponder implements BridgeCallback2
{
    public final BridgeMessageDispatcher parent;
    
    public BridgeNoOpResponder(final BridgeMessageDispatcher parent) {
        this.parent = parent;
    }
    
    @Override
    public final void handle(final String data) {
    }
}
