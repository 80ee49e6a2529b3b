// A handler the page calls by name through
// the bridge; it answers through the ResponseCallback.
package com.g.bratanix.jsbridge;

public interface BridgeCallback {
    void handle(String data, ResponseCallback callback);
}
