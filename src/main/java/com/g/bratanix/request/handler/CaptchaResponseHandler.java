// The non-sense captcha check result, on the
// activity's UI thread: 28001 with the validate string, or the failure.
package com.g.bratanix.request.handler;

import android.app.Activity;

import com.bratanix.CaptchaCallback;
import com.bratanix.GYManager;
import com.bratanix.GYResponse;
import com.g.bratanix.crypto.ResponseCallback;
import com.g.bratanix.request.bean.ServiceInfo;

public final class CaptchaResponseHandler extends ResponseCallback {
    public final Activity activity;
    public final CaptchaCallback callback;

    public CaptchaResponseHandler(Activity activity, CaptchaCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onSuccess(String data) {
        final ServiceInfo info = ServiceInfo.parse(data);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (info.code == 0) {
                    GYResponse response = GYResponse.obtain(true, GYManager.MSG.NONSENSE_VERIFY_SUCCESS, info.msg);
                    response.setValidate(info.dataObject().optString("validate"));
                    callback.onSuccess(response);
                } else {
                    callback.onError(GYManager.MSG.NONSENSE_VERIFY_FAILED, info.msg);
                }
            }
        });
    }

    @Override
    public void onFailed(final int code) {
        fail(code, GYManager.MSG.HTTP_RESULT_EMPTY_MSG);
    }

    @Override
    public void onError(Exception error) {
        fail(GYManager.MSG.HTTP_EXCEPTION, GYManager.MSG.HTTP_EXCEPTION_MSG);
    }

    private void fail(final int code, final String msg) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                callback.onError(code, msg);
            }
        });
    }
}
