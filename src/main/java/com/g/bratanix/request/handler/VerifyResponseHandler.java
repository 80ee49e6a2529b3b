// The /v2/gy/verify result, data
// {"result": code, "msg", "validate", "template"}. 20001/21001 are a passed cloud check,
// 20002/22001 a sent SMS code (onSendVerifyCode); other results fail. template (the SMS text
// with ${code}) is kept for reading the code from the SMS.
package com.g.bratanix.request.handler;

import android.text.TextUtils;

import com.bratanix.CloudVerifyCallbackWrapper;
import com.bratanix.GYManager;
import com.bratanix.GYResponse;
import com.g.bratanix.request.bean.ServiceInfo;
import com.g.bratanix.session.SdkConfig;

import org.json.JSONObject;

public final class VerifyResponseHandler extends AuthResponseHandler {
    public final CloudVerifyCallbackWrapper wrapper;

    public VerifyResponseHandler(CloudVerifyCallbackWrapper wrapper) {
        super(wrapper);
        this.wrapper = wrapper;
    }

    @Override
    public void onSuccess(String data) {
        ServiceInfo info = ServiceInfo.parse(data);
        if (info.code != 0) {
            wrapper.onFailed(info.code, info.msg);
            return;
        }
        JSONObject result = info.dataObject();
        String template = result.optString("template");
        if (!TextUtils.isEmpty(template)) {
            SdkConfig.setSmsTemplate(template);
        }
        int code = result.optInt("result");
        GYResponse response = GYResponse.obtain(true, code, result.optString("msg", info.msg));
        response.setValidate(result.optString("validate"));
        switch (code) {
            case GYManager.MSG.ALL_CLOUD_VERIFY_SUCCESS:
            case GYManager.MSG.CLOUD_VERIFY_SUCCESS:
                wrapper.onSuccess(response);
                break;
            case GYManager.MSG.CLOUD_NOT_PASS_SMS_SEND_SUCCESS:
            case GYManager.MSG.SMS_SEND_SUCCESS:
                wrapper.onSendVerifyCode(response);
                break;
            default:
                response.setSuccess(false);
                wrapper.onFailed(response);
        }
    }
}
