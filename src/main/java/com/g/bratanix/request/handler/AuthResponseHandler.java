// Shared part of the handlers that report to
// an AuthCallback (to ResultDispatcher when there is none): an empty response fails with its code
// (10007), a transport error with 10006.
package com.g.bratanix.request.handler;

import com.bratanix.AuthCallback;
import com.bratanix.GYManager;
import com.g.bratanix.crypto.ResponseCallback;

public abstract class AuthResponseHandler extends ResponseCallback {
    public final AuthCallback callback;

    protected AuthResponseHandler(AuthCallback callback) {
        this.callback = callback != null ? callback : new AuthCallback(null);
    }

    @Override
    public void onFailed(int code) {
        callback.onFailed(code, GYManager.MSG.HTTP_RESULT_EMPTY_MSG);
    }

    @Override
    public void onError(Exception error) {
        callback.onFailed(GYManager.MSG.HTTP_EXCEPTION, GYManager.MSG.HTTP_EXCEPTION_MSG);
    }
}
