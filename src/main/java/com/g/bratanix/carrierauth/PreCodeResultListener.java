package com.g.bratanix.carrierauth;

import cn.com.chinatelecom.gateway.lib.PreCodeListener;

import com.bratanix.AuthCallback;

import org.json.JSONObject;

public final class PreCodeResultListener implements PreCodeListener {
    public final AuthCallback callback;
    public final String bizType;
    public final CarrierAuthManager session;
    public final String processId;

    public PreCodeResultListener(CarrierAuthManager session, AuthCallback callback, String processId, String bizType) {
        this.session = session;
        this.callback = callback;
        this.processId = processId;
        this.bizType = bizType;
    }

    @Override
    public final void onResult(String result) {
        try {
            JSONObject root = new JSONObject(result);
            int code = root.getInt("result");
            if (code == 0) {
                JSONObject data = root.getJSONObject("data");
                LoginUtils.reportTokenResult(this.callback, this.processId, data.getString("accessCode"), this.bizType, 3);
                long cost = System.currentTimeMillis() - CarrierAuthManager.getPreGetTokenTime(this.session);
                LogUploader.logAccessCode(true, code, this.processId, LoginUtils.buildCostTime(cost).toString());
                return;
            }
            // Only a result of -8003 maps to "-20205"; every other nonzero result, such as -1,
            // maps to "-40301".
            String errorCode = code == -8003 ? "-20205" : "-40301";
            // The original numeric result is passed along with the mapped error code and the full
            // root object.
            LoginUtils.reportObjectResult(this.callback, code, this.processId, "CT", errorCode, root);
            LogUploader.logAccessCode(false, errorCode, this.processId, result);
        } catch (Throwable errThrowable) {
            com.g.bratanix.log.Logger.log(errThrowable.toString());
            this.callback.onError(10008, "未知错误");
            LogUploader.logAccessCode(false, 10008, this.processId, errThrowable.toString());
        }
    }
}
