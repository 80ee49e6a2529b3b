// A request kept to be run later by
// PendingRequestTask.
package com.g.bratanix.request;

import com.bratanix.GyCallBack;

public final class PendingRequest {
    public Handler handler;
    public String key;
    public GyCallBack callback;

    public interface Handler {
        void handle(String key, String data, GyCallBack callback);
    }
}
