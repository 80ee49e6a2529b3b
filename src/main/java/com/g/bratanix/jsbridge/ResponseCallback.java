// How a bridge handler answers the page.
package com.g.bratanix.jsbridge;

public interface ResponseCallback {
    void respond(String data);
}
