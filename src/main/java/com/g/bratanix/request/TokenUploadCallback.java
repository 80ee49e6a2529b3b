/*
 * A BaseCallback whose success step calls RequestManager.submitEvent with the owner, bizType,
 * payload and result callback. Failure handling is inherited from BaseCallback, which receives the
 * first AuthCallback.
 */
package com.g.bratanix.request;

import com.bratanix.GYResponse;
import com.bratanix.AuthCallback;

import org.json.JSONObject;

public final class TokenUploadCallback extends RequestManager.BaseCallback {
    public final JSONObject payload;
    public final AuthCallback resultCallback;
    public final int bizType;
    public final RequestManager owner;

    public TokenUploadCallback(RequestManager owner, AuthCallback callback, int bizType, JSONObject payload, AuthCallback resultCallback) {
        // BaseCallback is an inner class of RequestManager, so its constructor has to be invoked
        // through the owner instance.
        owner.super(callback);
        this.owner = owner;
        this.bizType = bizType;
        this.payload = payload;
        this.resultCallback = resultCallback;
    }

    @Override
    public void onSuccess(GYResponse response) {
        RequestManager.submitEvent(this.owner, this.bizType, this.payload, this.resultCallback);
    }
}
