// The /v2/gy/sms_verify result, 22002 with
// the validate string or 90002. sessionId is how the code was entered ("0" the code read from the
// SMS, "1" another, "2" checked by the SDK itself on reading it).
package com.g.bratanix.request.handler;

import com.bratanix.AuthCallback;
import com.bratanix.GYManager;
import com.bratanix.GYResponse;
import com.g.bratanix.request.bean.ServiceInfo;

public final class SmsVerifyResponseHandler extends AuthResponseHandler {
    public final String sessionId;

    public SmsVerifyResponseHandler(String sessionId, AuthCallback callback) {
        super(callback);
        this.sessionId = sessionId;
    }

    @Override
    public void onSuccess(String data) {
        ServiceInfo info = ServiceInfo.parse(data);
        if (info.code == 0) {
            GYResponse response = GYResponse.obtain(true, GYManager.MSG.SMS_VERIFY_SUCCESS, info.msg);
            response.setValidate(info.dataObject().optString("validate"));
            callback.onSuccess(response);
        } else {
            callback.onFailed(GYManager.MSG.SMS_VERIFY_FAILED, info.msg);
        }
    }
}
