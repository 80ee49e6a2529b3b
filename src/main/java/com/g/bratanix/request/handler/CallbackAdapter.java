// Reports a plain request (the anti-fraud
// checks) to a GyCallBack; a success carries the service's data as msg.
package com.g.bratanix.request.handler;

import com.bratanix.GYManager;
import com.bratanix.GYResponse;
import com.bratanix.GyCallBack;
import com.g.bratanix.crypto.ResponseCallback;
import com.g.bratanix.request.bean.ServiceInfo;

public final class CallbackAdapter extends ResponseCallback {
    public final GyCallBack callback;

    public CallbackAdapter(GyCallBack callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(String data) {
        if (callback == null) {
            return;
        }
        ServiceInfo info = ServiceInfo.parse(data);
        if (info.code == 0) {
            callback.onSuccess(GYResponse.obtain(true, 0, info.data == null ? info.msg : info.data));
        } else {
            callback.onFailed(GYResponse.obtain(false, info.code, info.msg));
        }
    }

    @Override
    public void onFailed(int code) {
        if (callback != null) {
            callback.onFailed(GYResponse.obtain(false, code, GYManager.MSG.HTTP_RESULT_EMPTY_MSG));
        }
    }

    @Override
    public void onError(Exception error) {
        if (callback != null) {
            callback.onFailed(GYResponse.obtain(false, GYManager.MSG.HTTP_EXCEPTION, GYManager.MSG.HTTP_EXCEPTION_MSG));
        }
    }
}
