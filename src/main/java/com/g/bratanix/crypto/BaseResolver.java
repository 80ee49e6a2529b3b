// The request entry HostResolver implements.
package com.g.bratanix.crypto;

public abstract class BaseResolver {
    public abstract void request(String url, byte[] body, Callback callback);

    /** Posts body to url; the result reaches callback (which may be null). */
    public void post(String url, byte[] body, Callback callback) {
        request(url, body, callback);
    }
}
