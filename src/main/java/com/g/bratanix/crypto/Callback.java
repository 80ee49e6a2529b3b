// The callback of a request through
// HostResolver. onSuccess gets the "data" of the response envelope; onFailure(int) an empty
// response (10007), onFailure(Exception) a transport or HTTP error.
package com.g.bratanix.crypto;

public abstract class Callback {
    public abstract void onSuccess(String data);

    public abstract void onFailure(int code);

    public abstract void onFailure(Exception error);
}
