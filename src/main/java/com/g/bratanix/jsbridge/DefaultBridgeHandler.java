// Answers messages sent to no named handler
// with an empty reply.
package com.g.bratanix.jsbridge;

public final class DefaultBridgeHandler implements BridgeCallback {

    @Override
    public void handle(String data, ResponseCallback callback) {
        if (callback != null) {
            callback.respond("");
        }
    }
}
