// A Callback whose failures arrive as
// onFailed(code) and onError(error).
package com.g.bratanix.crypto;

public abstract class ResultListener extends Callback {
    public abstract void onFailed(int code);

    public abstract void onError(Exception error);

    @Override
    public final void onFailure(int code) {
        onFailed(code);
    }

    @Override
    public final void onFailure(Exception error) {
        onError(error);
    }
}
