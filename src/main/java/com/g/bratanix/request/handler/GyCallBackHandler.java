// Registration for a request that waits on a
// gyuid; the callback hears 29001 once the gyuid is stored, or the failure.
package com.g.bratanix.request.handler;

import com.bratanix.GYManager;
import com.bratanix.GYResponse;
import com.bratanix.GyCallBack;
import com.g.bratanix.crypto.ResponseCallback;
import com.g.bratanix.request.bean.ServiceInfo;

public final class GyCallBackHandler extends ResponseCallback {
    public final GyCallBack callback;

    public GyCallBackHandler(GyCallBack callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(String data) {
        if (RegisterResponseHandler.handle(data)) {
            callback.onSuccess(GYResponse.obtain(true, GYManager.MSG.REGISTER_SUCCESS, ""));
        } else {
            ServiceInfo info = ServiceInfo.parse(data);
            callback.onFailed(GYResponse.obtain(false, info.code, info.msg));
        }
    }

    @Override
    public void onFailed(int code) {
        callback.onFailed(GYResponse.obtain(false, code, GYManager.MSG.HTTP_RESULT_EMPTY_MSG));
    }

    @Override
    public void onError(Exception error) {
        callback.onFailed(GYResponse.obtain(false, GYManager.MSG.HTTP_EXCEPTION, GYManager.MSG.HTTP_EXCEPTION_MSG));
    }
}
