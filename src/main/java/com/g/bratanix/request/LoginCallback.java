/*
 * Continuation that verifyWithCallback hands to ensureRegistered. Once a gyuid exists, onSuccess
 * passes the stored strings to RequestManager.submitSms, which queues an SmsVerifyTask. Failures
 * reach the delegate AuthCallback through BaseCallback.onFailed.
 */
package com.g.bratanix.request;

import com.bratanix.AuthCallback;
import com.bratanix.GYResponse;

public final class LoginCallback extends RequestManager.BaseCallback {

    public final RequestManager owner;
    public final String phone;
    public final String appId;
    public final String sign;
    public final AuthCallback callback3;

    public LoginCallback(RequestManager owner, AuthCallback delegate, String phone, String appId, String sign, AuthCallback callback3) {
        // BaseCallback is a non-static inner class of RequestManager, so its constructor needs the
        // enclosing instance supplied this way.
        owner.super(delegate);
        this.owner = owner;
        this.phone = phone;
        this.appId = appId;
        this.sign = sign;
        this.callback3 = callback3;
    }

    @Override
    public final void onSuccess(GYResponse response) {
        // Arguments are positional: phone fills submitSms's token, appId its code and sign its
        // sessionId.
        RequestManager.submitSms(owner, phone, appId, sign, callback3);
    }
}
