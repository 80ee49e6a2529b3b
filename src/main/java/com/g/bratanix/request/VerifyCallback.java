/*
 * Continuation that verify hands to ensureRegistered. Once a gyuid exists, it forwards phone,
 * secret, token and the wrapper to submitVerify, which queues a VerifyTask. Failures go to the
 * delegate through BaseCallback.onFailed.
 */
package com.g.bratanix.request;

import com.bratanix.AuthCallback;
import com.bratanix.CloudVerifyCallbackWrapper;
import com.bratanix.GYResponse;

public final class VerifyCallback extends RequestManager.BaseCallback {

    public final RequestManager owner;
    public final String phone;
    public final String secret;
    public final String token;
    public final CloudVerifyCallbackWrapper callback2;

    public VerifyCallback(RequestManager owner, AuthCallback delegate, String phone, String secret, String token, CloudVerifyCallbackWrapper callback2) {
        owner.super(delegate);
        this.owner = owner;
        this.phone = phone;
        this.secret = secret;
        this.token = token;
        this.callback2 = callback2;
    }

    @Override
    public final void onSuccess(GYResponse response) {
        // secret lands in VerifyTask's appId parameter, where it serves as the verify type and
        // selects whether SMS listening starts.
        RequestManager.submitVerify(owner, phone, secret, token, callback2);
    }
}
