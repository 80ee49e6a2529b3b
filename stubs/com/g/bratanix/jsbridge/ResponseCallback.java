// Stand-in for the missing part of the one-login SDK: how a bridge handler answers the page.
package com.g.bratanix.jsbridge;

public interface ResponseCallback {
    void respond(String data);
}
