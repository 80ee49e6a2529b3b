package com.g.bratanix.carrierauth;

import com.bratanix.AuthCallback;
import com.unicom.xiaowo.login.ResultListener;

import org.json.JSONObject;

public final class UnicomResultListener2 implements ResultListener {
    public final String bizType;
    public final AuthCallback callback;
    public final String processId;

    public final CarrierAuthManager session;

    public UnicomResultListener2(CarrierAuthManager session, AuthCallback callback, String processId, String bizType) {
        this.session = session;
        this.callback = callback;
        this.processId = processId;
        this.bizType = bizType;
    }

    @Override
    public final void onResult(String result) {
        try {
            JSONObject root = new JSONObject(result);
            int code = root.getInt("resultCode");
            // resultMsg is read with getString before the code is checked, so a response without
            // it throws and ends as error 10008 even when resultCode is 0.
            String message = root.getString("resultMsg");
            if (code == 0) {
                JSONObject data = root.getJSONObject("resultData");
                LoginUtils.reportTokenResult(this.callback, this.processId, data.getString("accessCode"), this.bizType, 2);
                long cost = System.currentTimeMillis() - CarrierAuthManager.getPreGetTokenTime(this.session);
                LogUploader.logAccessCode(true, code, this.processId, LoginUtils.buildCostTime(cost).toString());
                return;
            }
            // The error code depends on the message text, not the number: a message containing 超时
            // gives "-20205", and anything else gives "-40201".
            String errorCode = message.contains("超时") ? "-20205" : "-40201";
            // Reports the numeric code, the mapped error code and the whole root object together.
            LoginUtils.reportObjectResult(this.callback, code, this.processId, "CU", errorCode, root);
            LogUploader.logAccessCode(false, errorCode, this.processId, result);
        } catch (Throwable errThrowable) {
            com.g.bratanix.log.Logger.log(errThrowable.toString());
            this.callback.onError(10008, "未知错误");
            LogUploader.logAccessCode(false, 10008, this.processId, errThrowable.toString());
        }
    }
}
