// The wrapper every request reports through.
// Results go to the wrapped callback (with the gyuid attached once one was requested), or to
// ResultDispatcher, and so to the app's GyMessageReceiver, when there is none.
package com.bratanix;

import com.g.bratanix.session.ResultDispatcher;
import com.g.bratanix.session.SdkConfig;

public class AuthCallback implements GyCallBack {
    public GyCallBack callBack;

    public AuthCallback(GyCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public void onSuccess(GYResponse response) {
        deliver(response, true);
    }

    @Override
    public void onFailed(GYResponse response) {
        deliver(response, false);
    }

    private void deliver(GYResponse response, boolean success) {
        GyCallBack target = callBack;
        if (target == null) {
            ResultDispatcher.sendResponse(response);
            return;
        }
        attachGyuid(response);
        try {
            if (success) {
                target.onSuccess(response);
            } else {
                target.onFailed(response);
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    public void notifySuccess(int code, String msg) {
        onSuccess(GYResponse.obtain(true, code, msg));
    }

    public void onFailed(int code, String msg) {
        onFailed(GYResponse.obtain(false, code, msg));
    }

    public void onError(int code, String msg) {
        onFailed(code, msg);
    }

    public void onFail(int code, String msg) {
        onFailed(code, msg);
    }

    public void notifyFailure(int code, String msg) {
        onFailed(code, msg);
    }

    private static void attachGyuid(GYResponse response) {
        if (response != null && response.getGyuid() == null && SdkConfig.isGyuidRequested()) {
            response.setGyuid(SdkConfig.getGyuidValue());
        }
    }
}
