/*
 * Sends the SMS verification. run() stops SmsCodeManager's listening first, then fills an
 * SmsVerifyRequest with the code, session id, token, gyuid, common parameters and a fresh
 * timestamp. It posts the request to the sms_verify endpoint, and an SmsVerifyResponseHandler
 * built from the session id and callback handles the reply. RequestManager.submitSms creates this
 * task after LoginCallback succeeds.
 */
package com.g.bratanix.request;

import com.bratanix.AuthCallback;
import com.g.bratanix.crypto.HostResolver;
import com.g.bratanix.request.handler.SmsVerifyResponseHandler;
import com.g.bratanix.request.model.CommonParams;
import com.g.bratanix.request.model.SmsVerifyRequest;
import com.g.bratanix.session.SdkConfig;
import com.g.bratanix.sms.SmsCodeManager;

public final class SmsVerifyTask implements Runnable {

    public final RequestManager owner;
    public final String code;
    public final String sessionId;
    public final String token;
    public final AuthCallback callback;

    public SmsVerifyTask(RequestManager owner, String code, String sessionId, String token, AuthCallback callback) {
        this.owner = owner;
        this.code = code;
        this.sessionId = sessionId;
        this.token = token;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // This is the first step, so listening ends even if building the request throws
        // afterwards.
        SmsCodeManager.stopListening();
        CommonParams commonParams = CommonParams.create(SdkConfig.getAppIdValue(), SdkConfig.loadCid(), SdkConfig.getRegisterStore(), SdkConfig.getRegisterStoreB());
        String code = this.code;
        String sessionId = this.sessionId;
        String gyuid = SdkConfig.getGyuidValue();
        String token = this.token;
        SmsVerifyRequest request = new SmsVerifyRequest();
        request.code = code;
        request.sessionId = sessionId;
        request.gyuid = gyuid;
        request.token = token;
        request.params = commonParams;
        request.setTimestamp(System.currentTimeMillis());
        // Unlike the other tasks in this package, run has no catch block. An exception here
        // propagates to whatever runs the task, and the callback receives nothing.
        HostResolver.getInstance().post(RequestManager.getApiUrl("/v2/gy/sms_verify"), request.toJson().getBytes(), new SmsVerifyResponseHandler(this.sessionId, callback));
    }
}
