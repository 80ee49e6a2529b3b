/*
 * Passes the two verify-code results of a CloudVerifyCallBack either to the caller's callback or,
 * when none was given, to the static ResultDispatcher.sendResponse. Before the caller's callback
 * runs, the response is stamped with the stored gyuid if SdkConfig reports one was requested. A
 * Throwable thrown by the caller's code is printed and swallowed.
 */
package com.bratanix;

import com.g.bratanix.session.ResultDispatcher;
import com.g.bratanix.session.SdkConfig;

public final class CloudVerifyCallbackWrapper extends AuthCallback implements CloudVerifyCallBack {

    public CloudVerifyCallBack callback;

    public CloudVerifyCallbackWrapper(CloudVerifyCallBack callBack) {
        super(callBack);
        callback = callBack;
    }

    @Override
    public final void onSendVerifyCode(final GYResponse response) {
        if (callback != null) {
            // A null response is still forwarded, just without a gyuid set on it.
            if (response != null && SdkConfig.isGyuidRequested()) {
                response.setGyuid(SdkConfig.getGyuidValue());
            }
            try {
                callback.onSendVerifyCode(response);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        } else {
            ResultDispatcher.getInstance();
            ResultDispatcher.sendResponse(response);
        }
    }

    @Override
    public final void onFetchVerifyCodeSuccess(final GYResponse response) {
        if (callback != null) {
            // Same rule as onSendVerifyCode: the gyuid is added only to a non-null response and
            // only once SdkConfig reports it was requested.
            if (response != null && SdkConfig.isGyuidRequested()) {
                response.setGyuid(SdkConfig.getGyuidValue());
            }
            try {
                callback.onFetchVerifyCodeSuccess(response);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        } else {
            ResultDispatcher.getInstance();
            ResultDispatcher.sendResponse(response);
        }
    }
}
