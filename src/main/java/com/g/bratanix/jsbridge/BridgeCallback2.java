// A callback with one string, used for the
// answers to the page (BridgeResponder) and for the page's replies (responseCallbacks).
package com.g.bratanix.jsbridge;

public interface BridgeCallback2 extends ResponseCallback {
    void handle(String data);

    @Override
    default void respond(String data) {
        handle(data);
    }
}
