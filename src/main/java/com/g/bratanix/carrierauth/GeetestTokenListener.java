package com.g.bratanix.carrierauth;

import android.text.TextUtils;

import com.bratanix.AuthCallback;
import com.geetest.onepassv2.listener.OnePassListener;

import org.json.JSONObject;

public final class GeetestTokenListener extends OnePassListener {
    public final String bizType;
    public final AuthCallback callback;
    public final String processId;

    public final CarrierAuthManager session;

    public GeetestTokenListener(CarrierAuthManager session, String processId, AuthCallback callback, String bizType) {
        this.session = session;
        this.processId = processId;
        this.callback = callback;
        this.bizType = bizType;
    }

    @Override
    public final void onTokenFail(JSONObject data) {
        try {
            new StringBuilder("getCmVerifyToken :").append(data);
            // Runs before code and metadata are read from data, so whatever this helper sets in
            // data is seen by the lines below.
            CarrierAuthManager.fillServiceErrorMetadata(data, "code");
            String code = data.optString("code");
            String processId = data.optString("process_id");
            // Falls back to the process id given at construction when the response has no
            // process_id or an empty one.
            if (TextUtils.isEmpty(processId)) {
                processId = this.processId;
            }
            LoginUtils.reportObjectResult(this.callback, null, processId, "CM", code, data.optJSONObject("metadata"));
            LogUploader.logAccessCode(false, code, processId, data.toString());
        } catch (Throwable errThrowable) {
            com.g.bratanix.log.Logger.log(errThrowable.toString());
            this.callback.onError(10008, "未知错误");
            LogUploader.logAccessCode(false, 10008, this.processId, errThrowable.toString());
        }
    }

    @Override
    public final void onTokenSuccess(JSONObject result) {
        try {
            new StringBuilder("getCmVerifyToken:")
                    .append(result);
            // getString throws if process_id or accesscode is missing, which sends the flow to the
            // 10008 branch instead of reporting a token.
            LoginUtils.reportTokenResult(this.callback, result.getString("process_id"), result.getString("accesscode"), this.bizType, 4);
            // Cost is in milliseconds since the session's stored pre-get-token time; for example,
            // a stored time of 1000 and a current time of 1450 log a cost of 450.
            long cost = System.currentTimeMillis() - CarrierAuthManager.getPreGetTokenTime(this.session);
            LogUploader.logAccessCode(true, 0, result.getString("process_id"), LoginUtils.buildCostTime(cost).toString());
        } catch (Throwable errThrowable) {
            com.g.bratanix.log.Logger.log(errThrowable.toString());
            this.callback.onError(10008, "未知错误");
            LogUploader.logAccessCode(false, 10008, this.processId, errThrowable.toString());
        }
    }
}
