/*
 * Sends a captcha check to the business host's non-sense captcha endpoint on whatever thread runs
 * it. The constructor stores the captcha id, challenge, validate string, activity and callback.
 * run() combines them with common parameters and the gyuid from SdkConfig, then posts the request
 * as UTF-8 JSON. The response goes to a CaptchaResponseHandler built from the activity and
 * callback. RequestManager.submitCaptchaCheck creates this task and queues it through
 * HostResolver.
 */
package com.g.bratanix.request;

import android.app.Activity;

import com.bratanix.CaptchaCallback;
import com.g.bratanix.crypto.HostResolver;
import com.g.bratanix.request.handler.CaptchaResponseHandler;
import com.g.bratanix.request.model.CaptchaCheckRequest;
import com.g.bratanix.request.model.CommonParams;
import com.g.bratanix.session.SdkConfig;

public final class CaptchaCheckTask implements Runnable {

    public final RequestManager owner;
    public final String captchaId;
    public final String challenge;
    public final String validate;
    public final Activity activity;
    public final CaptchaCallback callback;

    public CaptchaCheckTask(RequestManager owner, String captchaId, String challenge, String validate, Activity activity, CaptchaCallback callback) {
        this.owner = owner;
        this.captchaId = captchaId;
        this.challenge = challenge;
        this.validate = validate;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final void run() {
        try {
            // CommonParams is rebuilt on each run, so it carries the SdkConfig values at send time
            // rather than at construction time.
            CommonParams commonParams = CommonParams.create(SdkConfig.getAppIdValue(), SdkConfig.loadCid(), SdkConfig.getRegisterStore(), SdkConfig.getRegisterStoreB());
            String captchaId = this.captchaId;
            String challenge = this.challenge;
            String validate = this.validate;
            String gyuid = SdkConfig.getGyuidValue();
            CaptchaCheckRequest request = new CaptchaCheckRequest();
            request.captchaId = captchaId;
            request.challenge = challenge;
            request.validate = validate;
            // The request always sends empty strings for seccode and userInfo; only the three
            // captcha values come from the caller.
            request.seccode = "";
            request.userInfo = "";
            request.gyuid = gyuid;
            // The timestamp is taken just before the post, not when the task was created, so
            // queueing delay does not age it.
            request.setTimestamp(System.currentTimeMillis());
            request.params = commonParams;
            HostResolver.getInstance().post(RequestManager.getApiUrl("/v2/gy/non_sense_captcha/check"), request.toJson().getBytes("UTF-8"),
                    new CaptchaResponseHandler(activity, callback));
        } catch (Exception e) {
            e.toString();
            // Any exception while building or posting is reported to the callback as code 10006
            // with a fixed message. This includes the checked exception that getBytes(String)
            // declares.
            callback.onError(10006, "网络请求异常");
        }
    }
}
