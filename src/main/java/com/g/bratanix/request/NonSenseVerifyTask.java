// Once a gyuid exists, asks /v2/gy/verify
// whether the user passes without a captcha. data {"result": 28001} passes (onSuccess); a
// "sessionId" opens the captcha dialog for that session; anything else fails with 28002.
package com.g.bratanix.request;

import android.app.Activity;
import android.text.TextUtils;

import com.bratanix.AuthCallback;
import com.bratanix.GYManager;
import com.bratanix.GYResponse;
import com.bratanix.PicCallbackProxy;
import com.g.bratanix.crypto.HostResolver;
import com.g.bratanix.crypto.ResponseCallback;
import com.g.bratanix.request.bean.ServiceInfo;
import com.g.bratanix.request.model.CommonParams;
import com.g.bratanix.request.model.VerifyRequest;
import com.g.bratanix.session.SdkConfig;

import org.json.JSONObject;

public final class NonSenseVerifyTask extends RequestManager.BaseCallback {
    public final String phone;
    public final String verifyType;
    public final String businessId;
    public final Activity activity;
    public final PicCallbackProxy picCallback;

    public NonSenseVerifyTask(RequestManager owner, AuthCallback delegate, String phone, String verifyType,
                              String businessId, Activity activity, PicCallbackProxy picCallback) {
        owner.super(delegate);
        this.phone = phone;
        this.verifyType = verifyType;
        this.businessId = businessId;
        this.activity = activity;
        this.picCallback = picCallback;
    }

    @Override
    public void onSuccess(GYResponse response) {
        try {
            VerifyRequest body = new VerifyRequest();
            body.params = CommonParams.create(SdkConfig.getAppIdValue(), SdkConfig.loadCid(),
                    SdkConfig.getRegisterStore(), SdkConfig.getRegisterStoreB());
            body.gyuid = SdkConfig.getGyuidValue();
            body.phone = phone;
            body.verifyType = verifyType;
            body.token = businessId;
            body.setTimestamp(System.currentTimeMillis());
            HostResolver.getInstance().post(RequestManager.buildApiUrl("/v2/gy/verify"), body.toJson().getBytes("UTF-8"),
                    new ResultHandler());
        } catch (Throwable t) {
            picCallback.onFailed(GYManager.MSG.HTTP_EXCEPTION, GYManager.MSG.HTTP_EXCEPTION_MSG);
        }
    }

    final class ResultHandler extends ResponseCallback {
        @Override
        public void onSuccess(String data) {
            ServiceInfo info = ServiceInfo.parse(data);
            JSONObject result = info.dataObject();
            final String sessionId = result.optString("sessionId");
            if (info.code == 0 && result.optInt("result") == GYManager.MSG.NONSENSE_VERIFY_SUCCESS) {
                GYResponse ok = GYResponse.obtain(true, GYManager.MSG.NONSENSE_VERIFY_SUCCESS, result.optString("msg"));
                ok.setValidate(result.optString("validate"));
                picCallback.onSuccess(ok);
            } else if (info.code == 0 && !TextUtils.isEmpty(sessionId) && picCallback.captchaController != null) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        picCallback.captchaController.showCaptcha(activity, sessionId, picCallback);
                    }
                });
            } else {
                picCallback.onFailed(GYManager.MSG.NONSENSE_VERIFY_FAILED, info.msg);
            }
        }

        @Override
        public void onFailed(int code) {
            picCallback.onFailed(code, GYManager.MSG.HTTP_RESULT_EMPTY_MSG);
        }

        @Override
        public void onError(Exception error) {
            picCallback.onFailed(GYManager.MSG.HTTP_EXCEPTION, GYManager.MSG.HTTP_EXCEPTION_MSG);
        }
    }
}
